package handlers;

import android.os.Handler;

import app.video.VideoHolder;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import dispatch.EventListener2;
import errors.ExceptionErrorEvent;
import event.bridge.EventBase;
import webview.PlayerWebView;

/**
 * Stand-in for the JW Player SDK's playback web event handler (not served here); see
 * SourceEventHandler. cache is the holder JWPlayerView gives it. It is the handler chain's primary
 * slot, so the player's error reporter (an error it is told goes to its dispatchers as the player's
 * error) and the holder the player bridge tells of install errors.
 */
public final class PlaybackRegistration extends SourceEventHandler implements PrimaryHandler, VideoHolder {
    public com.bumptech.glide.load.engine.w_2 cache;

    public PlaybackRegistration(Handler mainHandler, Handler handler, PlayerWebView webView, String name,
            Class eventType, EventBase factory, EventListener2[] dispatchers) {
        super(mainHandler, handler, webView, name, eventType, factory, dispatchers);
    }

    @Override
    public void reportError(int code, String message) {
        dispatch(PlayerEvent.ERROR, new ExceptionErrorEvent(null, message, -1, code));
    }

    @Override
    public void dispatch(Enum type, EventBase event) {
        for (EventListener2 dispatcher : dispatchers) {
            dispatcher.dispatch(type, event);
        }
    }
}
