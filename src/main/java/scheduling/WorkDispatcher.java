package scheduling;

import java.util.concurrent.Executor;

/**
 * Hands work to its executor (DispatchRunnable, case 13, runs its next task there).
 */
public class WorkDispatcher {
    public final Executor executor;

    public WorkDispatcher(Executor executor) {
        this.executor = executor;
    }
}
