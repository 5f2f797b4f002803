/*
 * Sends error pings to ad error URLs through a Volley request queue, writing the error code into
 * each URL, and stops that queue in onDestroy.
 */
package ads.omsdk;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import callbacks.DrmRequestMode;
import app.lifecycle.LifecycleListener;
import lifecycle.LifecycleSwitchMap;

public final class ErrorReporter implements LifecycleListener {
    public final RequestQueue queue;

    public ErrorReporter(Context context, LifecycleEventDispatcher dispatcher) {
        queue = Volley.newRequestQueue(context);
        if (LifecycleSwitchMap.EVENT_CASES[5] == 6) {
            dispatcher.observers.add(this);
        }
    }

    @Override
    public final void onDestroy() {
        queue.stop();
    }

    public final void reportError(int errorCode, String url) {
        RequestQueue requestQueue = queue;
        // The cache is cleared before every ping and the request opts out of caching, so each call
        // reaches the network and no response is stored.
        requestQueue.getCache().clear();
        // the error URL carries a [REASON] macro that receives the error code
        final String str = url.replace("[REASON]", String.valueOf(errorCode));
        Request<String> request = new StringRequest(
            str,
            new DrmRequestMode(10),
            new DrmRequestMode(11)
        );
        request.setShouldCache(false);
        requestQueue.add(request);
    }
}
