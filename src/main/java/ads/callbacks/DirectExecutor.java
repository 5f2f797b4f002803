/*
 * Executor that runs each task at once on the calling thread, with no queueing and no thread
 * switch.
 */
package ads.callbacks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
