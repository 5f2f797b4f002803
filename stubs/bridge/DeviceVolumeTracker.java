package bridge;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): the device's volume, as a fraction, and the observer that follows it.
 */
public final class DeviceVolumeTracker {
    private static final DeviceVolumeTracker INSTANCE = new DeviceVolumeTracker();
    public Object observer;
    public float deviceVolume = 1f;

    public static DeviceVolumeTracker getInstance() {
        return INSTANCE;
    }
}
