/*
 * Switches the player's WebView to software layer rendering in response to ad events. This happens
 * after a VAST ad break ends, and when an ad is skipped whose track name is
 * "application/javascript" or "vpaid-js". The constructor registers the instance with the ad and
 * setup dispatchers, so callbacks can arrive as soon as it is built. The ready callback does
 * nothing.
 */
package ads3;

import android.view.View;
import android.webkit.WebView;

import com.jwplayer.pub.api.media.ads.AdClient;

import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.SetupEvent;

import event.bridge.AdClientEvent;
import event.bridge.LevelEvent;
import event.bridge.TrackEvent;

import listeners.AdListeners;
import listeners.PlayerListeners;

import app.events.AdPlaybackController;
import app.events.PlaybackCommands;

import app.events2.AdEventDispatcher;
import app.events2.SetupEventDispatcher;

import webview.PlayerWebView;

public final class WebViewLayerManager implements AdListeners.AdBreakEndListener, AdListeners.AdSkippedListener, PlayerListeners.ControlBarEventListener {

    public final WebView webView;
    public PlaybackCommands adState;

    public WebViewLayerManager(PlayerWebView playerWebView, AdPlaybackController adPlaybackController, AdEventDispatcher dispatcher, SetupEventDispatcher setupEventDispatcher) {
        this.webView = playerWebView;
        dispatcher.addListener(AdEvent.AD_BREAK_END, this);
        dispatcher.addListener(AdEvent.AD_SKIPPED, this);
        setupEventDispatcher.addListener(SetupEvent.READY, this);
    }

    public final void enableSoftwareLayer() {
        // Every matching event calls this again, and with a null Paint the view keeps its default
        // paint.
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onAdSkipped(TrackEvent trackEvent) {
        String mimeType = trackEvent.name;
        // The match is exact and case-sensitive, and because the constant comes first a null name
        // fails the test instead of throwing.
        if ("application/javascript".equals(mimeType) || "vpaid-js".equals(mimeType)) {
            enableSoftwareLayer();
        }
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent adClientEvent) {
        if (adClientEvent.client == AdClient.VAST) {
            enableSoftwareLayer();
        }
    }

    @Override
    public final void onReady(LevelEvent levelEvent) {}
}
