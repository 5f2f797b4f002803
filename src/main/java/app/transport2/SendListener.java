/*
 * Relays events from one HTTP request to its PollingTransport, with the type number choosing the
 * action. Type 0 re-emits response headers, 1 re-emits request headers and 3 hands received text
 * to onData. Type 2, or any other value, reports an exception through onError as a post error or a
 * poll error respectively.
 */
package app.transport2;

import io.socket.emitter.Emitter;
import io.socket.thread.EventThread;

public final class SendListener implements Emitter.Listener {
    public final int type;
    public final PollingTransport owner;

    public SendListener(PollingTransport pollingTransport, int i) {
        this.type = i;
        this.owner = pollingTransport;
    }

    @Override
    public final void call(Object... objArr) {
        // Type 1 passes on only the first argument, synchronously; every other type runs its work
        // on the event thread.
        switch (type) {
            case 0:
                // As with type 1, only the first argument is re-emitted, but here it is sent from
                // the event thread.
                EventThread.exec(() -> owner.emit("responseHeaders", objArr[0]));
                return;
            case 1:
                Object[] objArr2 = new Object[1];
                objArr2[0] = objArr[0];
                owner.emit("requestHeaders", objArr2);
                return;
            case 2:
                // The cast happens inside the task, so a first argument that is not an Exception
                // fails on the event thread rather than in call.
                EventThread.exec(() -> owner.onError("xhr post error", (Exception) objArr[0]));
                return;
            case 3:
                EventThread.exec(() -> owner.onData((String) objArr[0]));
                return;
            default:
                EventThread.exec(() -> owner.onError("xhr poll error", (Exception) objArr[0]));
                return;
        }
    }
}
