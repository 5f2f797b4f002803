/*
 * Delivers session event messages on its looper, dispatching by message code to the callback in b.
 * Until flag a is true, every message is dropped, not queued. Code 3 passes metadata to b.a, 8
 * calls b.b, and 2 treats b as a route-controller callback whose field e decides whether the state
 * is stored.
 */
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

/**
 * Handler that delivers posted session events to its callback on the handler's looper.
 */
public final class g_2 extends Handler {

    /**
     * For code 2 this is cast to androidx.mediarouter.app.s_2, so another callback type throws
     * ClassCastException there.
     */
    public final i_2 b;
    // Messages are ignored until this is set.
    public boolean a = false;

    public g_2(i_2 callback, Looper looper) {
        super(looper);
        this.b = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Checked per message on the looper thread, so setting a affects only messages handled
        // afterwards.
        if (!a) {
            return;
        }
        switch (msg.what) {
            case 1:
                o0_2.a(msg.getData());
                String event = (String) msg.obj;
                break;
            case 2:
                PlaybackStateCompat state = (PlaybackStateCompat) msg.obj;
                // Playback state updates go straight to the route controller callback.
                androidx.mediarouter.app.s_2 routerCallback = (androidx.mediarouter.app.s_2) b;
                // Only mode 0 acts, storing the state in controller field Q and calling o(false);
                // both branches return instead of breaking.
                switch (routerCallback.e) {
                    case 0:
                        androidx.mediarouter.app.w_2 controller = (androidx.mediarouter.app.w_2) routerCallback.f;
                        controller.Q = state;
                        controller.o(false);
                        return;
                    default:
                        return;
                }
            case 3:
                b.a((MediaMetadataCompat) msg.obj);
                break;
            case 4:
                n_2 info = (n_2) msg.obj;
                break;
            case 5:
                List queue = (List) msg.obj;
                break;
            case 6:
                CharSequence title = (CharSequence) msg.obj;
                break;
            case 7:
                // Code 7 reads its bundle from obj, while code 1 uses the message's data bundle.
                o0_2.a((Bundle) msg.obj);
                break;
            case 8:
                b.b();
                break;
            case 9:
                ((Integer) msg.obj).intValue();
                break;
            case 11:
                ((Boolean) msg.obj).booleanValue();
                break;
            case 12:
                ((Integer) msg.obj).intValue();
                break;
            case 13:
                break;
            default:
                break;
        }
    }
}
