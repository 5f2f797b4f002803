package loading;

/**
 * Stand-in for the JW Player SDK's load tracker factory (not served here): keeps the task it is
 * built on.
 */
public final class LoadTrackerFactory {
    public final Object task;

    public LoadTrackerFactory(Object task) {
        this.task = task;
    }
}
