package app.transport2;

import io.reactivex.internal.operators.observable.n_2;

import app.emitter.Listener;

import app.threads.TaskRunner;

public final class SendListener implements Listener {
    public final int type;
    public final PollingTransport owner;

    public SendListener(PollingTransport pollingTransport, int i) {
        this.type = i;
        this.owner = pollingTransport;
    }

    @Override
    public final void call(Object... objArr) {
        n_2 task;
        // Type 1 passes on only the first argument, synchronously; every other type wraps all
        // arguments in a task for TaskRunner.
        switch (type) {
            case 0:
                task = new n_2(9, this, objArr);
                TaskRunner.run(task);
                return;
            case 1:
                Object[] objArr2 = new Object[1];
                // Only the first argument is copied, so objArr must hold at least one element.
                objArr2[0] = objArr[0];
                owner.c("requestHeaders", objArr2);
                return;
            case 2:
                task = new n_2(10, this, objArr);
                TaskRunner.run(task);
                return;
            case 3:
                task = new n_2(11, this, objArr);
                TaskRunner.run(task);
                return;
            default:
                task = new n_2(12, this, objArr);
                TaskRunner.run(task);
                return;
        }
    }
}
