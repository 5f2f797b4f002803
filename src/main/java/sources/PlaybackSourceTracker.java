package sources;

/**
 * Keeps the one source that is active.
 */
public interface PlaybackSourceTracker {
    void setActiveSource(PlaybackSource source);
}
