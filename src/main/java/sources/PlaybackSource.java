package sources;

/**
 * A source the player plays from; SetupListener releases it when another source takes its place.
 */
public interface PlaybackSource {
    void release();
}
