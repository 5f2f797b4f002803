package analytics;

/**
 * Stand-in for the JW Player SDK's device description (not served here), sent with the setup
 * configuration's analytics block.
 */
public final class DeviceInfo {
    public String appName;
    public String packageName;
    public String sdkVersion;
    public String deviceModel;
    public boolean captionsEnabled;
    public boolean touchExplorationEnabled;
    public String codecs;
    public int deviceType;
}
