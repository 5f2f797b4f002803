package loading;

/**
 * Stand-in for the JW Player SDK's load tracker (not served here): the listener JWPlayerView hands
 * the player factory; delegate is the factory it is built from.
 */
public class LoadTracker {
    public final LoadTrackerFactory delegate;

    public LoadTracker(LoadTrackerFactory delegate) {
        this.delegate = delegate;
    }
}
