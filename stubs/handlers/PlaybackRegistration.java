package handlers;

import android.os.Handler;

import dispatch.EventListener2;
import event.bridge.EventBase;
import webview.PlayerWebView;

/**
 * Stand-in for the JW Player SDK's playback web event handler (not served here); see
 * SourceEventHandler. cache is the holder JWPlayerView gives it.
 */
public final class PlaybackRegistration extends SourceEventHandler {
    public com.bumptech.glide.load.engine.w_2 cache;

    public PlaybackRegistration(Handler mainHandler, Handler handler, PlayerWebView webView, String name,
            Class eventType, EventBase factory, EventListener2[] dispatchers) {
        super(mainHandler, handler, webView, name, eventType, factory, dispatchers);
    }
}
