/*
 * Adapts OkHttp WebSocket callbacks for a WebSocketTransport by packing each event and its data
 * into a task bound to this listener and passing it to TaskRunner.run. Open, text message, binary
 * message and failure become n_2 tasks with codes 13, 14, 15 and 16, and close becomes a p_2 task
 * with code 3. Null messages and non-Exception failures produce no task.
 */
package app.transport2;

import com.segment.analytics.p_2;

import io.reactivex.internal.operators.observable.n_2;

import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import app.threads.TaskRunner;

import bytes.ByteString;

public final class WebSocketEventListener extends WebSocketListener {
    public final WebSocketTransport listener;

    public WebSocketEventListener(WebSocketTransport webSocketTransport) {
        this.listener = webSocketTransport;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int i, String str) {
        // The close code and reason are not carried into the task.
        TaskRunner.run(new p_2(this, 3));
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
        // Throwables that are not Exceptions, such as Errors, produce no task and are dropped.
        if (th instanceof Exception) {
            TaskRunner.run(new n_2(16, this, th));
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String str) {
        // Null text is dropped before any task is built.
        if (str == null) {
            return;
        }
        TaskRunner.run(new n_2(14, this, str));
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        // toMultimap copies the handshake headers into a name-to-values map that the task carries.
        Map<String, List<String>> headers = response.headers().toMultimap();
        TaskRunner.run(new n_2(13, this, headers));
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString byteString) {
        if (byteString == null) {
            return;
        }
        TaskRunner.run(new n_2(15, this, byteString));
    }
}
