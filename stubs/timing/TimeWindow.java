package timing;

/**
 * Stand-in for the JW Player SDK's seekable window (not served here): its end and its default
 * position, in whole seconds.
 */
public final class TimeWindow {
    public final long endSeconds;
    public final long defaultPositionSeconds;

    public TimeWindow(long endSeconds, long defaultPositionSeconds) {
        this.endSeconds = endSeconds;
        this.defaultPositionSeconds = defaultPositionSeconds;
    }
}
