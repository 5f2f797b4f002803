/*
 * WebChromeClient for the player that turns JavaScript console errors from known player scripts
 * into numbered player errors, but only during setup. It registers for the setup READY event when
 * it is constructed. onReady then sets playerReady, and after that console messages go straight to
 * the default handling.
 */
package webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.longtailvideo.jwplayer.core.events.SetupEvent;

import errors.PlayerErrorHandler;

import event.bridge.LevelEvent;

import listeners.PlayerListeners;

import app.events2.SetupEventDispatcher;

public final class PlayerChromeClient extends WebChromeClient implements PlayerListeners.ControlBarEventListener {
    public final PlayerErrorHandler errorListener;
    /**
     * Set once by onReady and never cleared, so error mapping stops for good after the first READY
     * event.
     */
    public boolean playerReady = false;

    public PlayerChromeClient(SetupEventDispatcher dispatcher, PlayerErrorHandler errorListener) {
        this.errorListener = errorListener;
        // Registers this object for READY events, which is how onReady gets called.
        dispatcher.addListener(SetupEvent.READY, this);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // A transparent 100 by 100 bitmap replaces the WebView's default poster image, so nothing
        // is drawn over the video before it starts.
        final Bitmap bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.TRANSPARENT);
        return bm;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        if (!playerReady) {
            // Only ERROR-level messages are mapped; other levels fall to the default case and are
            // ignored.
            switch (cm.messageLevel()) {
                case ERROR:
                    // Script names are matched as substrings of the source URL in this order, and
                    // only the first match reports an error. Codes starting with 104 are reported
                    // without a message, while codes starting with 304 carry the same fixed
                    // component-load message.
                    if (cm.sourceId().contains("html5_provider_mobile.js")) {
                        errorListener.reportError(104001);
                    } else
                    if (cm.sourceId().contains("casting-provider-sdk.js")) {
                        errorListener.reportErrorWithMessage(304002, "Failed to load a component of the player");
                    } else
                    if (cm.sourceId().contains("casting-plugin-sdk.js")) {
                        errorListener.reportErrorWithMessage(304003, "Failed to load a component of the player");
                    } else
                    if (cm.sourceId().contains("dai-plugin-sdk.js")) {
                        errorListener.reportErrorWithMessage(304004, "Failed to load a component of the player");
                    } else
                    if (cm.sourceId().contains("ima-plugin-sdk.js")) {
                        errorListener.reportErrorWithMessage(304005, "Failed to load a component of the player");
                    } else
                    if (cm.sourceId().contains("related.js")) {
                        errorListener.reportErrorWithMessage(304006, "Failed to load a component of the player");
                    } else
                    if (cm.sourceId().contains("mobile_workarounds.js")) {
                        errorListener.reportErrorWithMessage(304007, "Failed to load a component of the player");
                    } else
                    if (cm.sourceId().contains("native-intersection-observer.js")) {
                        errorListener.reportError(104008);
                    } else
                    if (cm.sourceId().contains("native-playlistItem-callback.js")) {
                        errorListener.reportError(104009);
                    } else
                    if (cm.sourceId().contains("native_provider_pool.js")) {
                        errorListener.reportError(104010);
                    } else
                    if (cm.sourceId().contains("polyfills.parseFromString.js")) {
                        errorListener.reportError(104011);
                    }
                    // A source that matches none of the names reports nothing.
                    break;
                default:
                    break;
            }
        }

        // The message is always passed on, so it reaches the default console handling whether or
        // not it was mapped.
        return super.onConsoleMessage(cm);
    }

    @Override
    public final void onReady(LevelEvent event) {
        playerReady = true;
    }
}
