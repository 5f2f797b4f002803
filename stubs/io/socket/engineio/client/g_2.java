package io.socket.engineio.client;

import io.socket.emitter.Emitter;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): the listener that runs a
 * callback when the request it is registered on succeeds.
 */
public final class g_2 implements Emitter.Listener {
    public final Runnable callback;
    public final int kind;

    public g_2(Runnable callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        callback.run();
    }
}
