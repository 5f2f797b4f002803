/*
 * Several instances built over the same one-element int array count it down together, and the
 * stored callback runs on the call that takes the count to zero. The type only selects the line
 * written to PollingBase.LOG: 0 logs polling, and any other value logs writing.
 */
package app.transport2;

import io.reactivex.internal.operators.observable.n_2;

import app.emitter.Listener;

// Runs the callback once every pending operation has reported completion.
public final class PollCallback implements Listener {
    public final int type;
    /**
     * Shared mutable count whose start value should equal the number of calls expected. Starting
     * at 2, the first call leaves 1 and does nothing, and the second leaves 0 and runs the
     * callback. Any later call takes it below zero without running the callback again.
     */
    public final int[] counter;
    public final Runnable callback;

    public PollCallback(int[] iArr, n_2 runnable, int i) {
        this.type = i;
        this.counter = iArr;
        this.callback = runnable;
    }

    @Override
    public final void call(Object... objArr) {
        switch (type) {
            case 0:
                PollingBase.LOG.fine("pre-pause polling complete");
                int[] iArr = counter;
                int i = iArr[0] - 1;
                iArr[0] = i;
                if (i == 0) {
                    callback.run();
                    return;
                }
                return;
            default:
                PollingBase.LOG.fine("pre-pause writing complete");
                iArr = counter;
                i = iArr[0] - 1;
                iArr[0] = i;
                if (i == 0) {
                    callback.run();
                    return;
                }
                return;
        }
    }
}
