package measurement;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): whether it was activated in this process.
 */
public final class MeasurementState {
    public boolean activated;
}
