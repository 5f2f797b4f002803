package media;

/**
 * Stand-in for the JW Player SDK's cue of a track (not served here): its index and its start and
 * end, in seconds.
 */
public final class TrackCue {
    public final int index;
    public final double startTime;
    public final double endTime;

    public TrackCue(int index, double startTime, double endTime) {
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
