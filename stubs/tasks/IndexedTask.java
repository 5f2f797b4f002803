package tasks;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): a converter of the JW Player
 * SDK chosen by its index, kept by the configuration that holds it.
 */
public final class IndexedTask {
    public final int index;

    public IndexedTask(int index) {
        this.index = index;
    }
}
