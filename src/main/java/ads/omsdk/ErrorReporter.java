package ads.omsdk;

import android.content.Context;

import com.android.volley.f_2;
import com.android.volley.s_2;
import com.android.volley.x_2;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import callbacks.DrmRequestMode;
import lifecycle.LifecycleListener;
import lifecycle.LifecycleSwitchMap;
import requests.PingRequest;
import util.SdkUtils;

/**
 * Fires one ping request per error URL through the request queue this instance creates.
 */
public final class ErrorReporter implements LifecycleListener {
    public final x_2 queue;

    public ErrorReporter(Context context, LifecycleEventDispatcher dispatcher) {
        queue = SdkUtils.newRequestQueue(context);
        if (LifecycleSwitchMap.EVENT_CASES[5] == 6) {
            dispatcher.a.add(this);
        }
    }

    @Override
    public final void release() {
        queue.e();
    }

    /**
     * Every [REASON] in the URL becomes the decimal code, so code 3 turns reason=[REASON] into
     * reason=3. A null url throws NullPointerException.
     */
    public final void reportError(int errorCode, String url) {
        x_2 requestQueue = queue;
        ((f_2) requestQueue.f).clear();
        // the error URL carries a [REASON] macro that receives the error code
        final String str = url.replace("[REASON]", String.valueOf(errorCode));
        s_2 request = new PingRequest(
            str,
            new DrmRequestMode(10),
            new DrmRequestMode(11)
        );
        request.j = false;
        requestQueue.a(request);
    }
}
