package measurement;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): its process-wide state.
 */
public final class Measurement {
    public static final MeasurementState sdk = new MeasurementState();

    private Measurement() {
    }
}
