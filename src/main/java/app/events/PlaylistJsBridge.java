/*
 * Exposes one JavaScript-callable method to a player web view: when page script calls
 * onPlaylistItemCallbackInvoked, the feed data and index are ignored and callbacks.notifyStop
 * runs.
 */
package app.events;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import ads2.ActionRunnable;

import webview.PlayerWebView;

public final class PlaylistJsBridge {
    public final PlayerCallbacks callbacks;

    public PlaylistJsBridge(Handler handler, PlayerWebView webView, PlayerCallbacks callbacks, com.jwplayer.api.playlist.parser.PlaylistItemConverter converter) {
        this.callbacks = callbacks;
        // The ActionRunnable, holding this bridge and the web view, runs later on the handler's
        // thread rather than inside the constructor.
        handler.post(new ActionRunnable(11, PlaylistJsBridge.this, webView));
    }

    @JavascriptInterface
    public void onPlaylistItemCallbackInvoked(String feedData, int index) {
        callbacks.notifyStop();
    }
}
