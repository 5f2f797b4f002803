package tasks;

/**
 * A task that is handed on to run later (DispatchRunnable, case 5, runs it).
 */
public abstract class DeferredTask implements Runnable {
    public static void execute(DeferredTask task) {
        task.run();
    }
}
