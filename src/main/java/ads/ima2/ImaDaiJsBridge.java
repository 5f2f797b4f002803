/*
 * Bridges the player web view's JavaScript to IMA DAI through @JavascriptInterface methods. Most
 * of them, including init, destroy, pause, resume and stream requests, post a task to the handler
 * rather than acting on the calling thread. The bridge also listens for SETUP to choose the IMA
 * SDK settings from the advertising config. getPreviousCuePointForStreamTime is the one call
 * answered synchronously: it reads the stream manager held by adsStreamHolder and returns the cue
 * point as JSON text.
 */
package ads.ima2;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.emoji2.text.t_2;
import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;

import org.json.JSONException;
import org.json.JSONObject;

import adconfig.AdvertisingConfig;
import ads.plugin.AdsPlugin;
import ads.plugin.StreamAdsPlugin;
import ads.vast.JsonMapper;
import app.events.AdPlaybackController;
import app.events.PlaybackCommands;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SetupEventDispatcher;
import app.util2.MiscUtils;
import daiconfig.DaiAdConfig;
import ima.ImaAdConfig;
import playback.TimeEvent;
import webview.PlayerWebView;

public final class ImaDaiJsBridge implements com.jwplayer.b.a.a.a_2.b_2 {
    public dispatch.EventListener2 adEventDispatcher;
    public final AdsPlugin adsPlugin;
    public final ViewGroup container;
    public final Context context;
    public final Handler handler;
    public final Lifecycle lifecycle;
    public final dispatch.EventListener2 playerEvents;
    public final dispatch.EventListener2 playlistEvents;
    public final com.airbnb.lottie.animation.content.c_2 adRequestHandler;
    public final JsonMapper adWindowHolder;
    /**
     * Replaced while the bridge runs and read on JavaScript calls, so it may be null; every reader
     * checks it first.
     */
    public ImaAdsController adsStreamHolder;
    public final PlaybackCommands playerSession;
    public final com.longtailvideo.jwplayer.core.g_2 playerCore;
    /**
     * Null until setup runs, and stays null when the advertising config is neither an IMA nor a
     * DAI config.
     */
    public ImaSdkSettings sdkSettings;

    public ImaDaiJsBridge(ViewGroup viewGroup, PlayerWebView playerWebView, Handler handler, Context context, Lifecycle lifecycle, AdPlaybackController adPlaybackController, com.longtailvideo.jwplayer.core.g_2 core, PlaybackEventHandler playbackEventHandler, PlaylistEventDispatcher playlistEventDispatcher, com.airbnb.lottie.animation.content.c_2 adRequestHandler, StreamAdsPlugin streamAdsPlugin, JsonMapper adWindowHolder, SetupEventDispatcher setupEventDispatcher) {
        this.container = viewGroup;
        this.handler = handler;
        this.context = context;
        this.lifecycle = lifecycle;
        this.playerSession = adPlaybackController;
        this.playerCore = core;
        this.playlistEvents = playbackEventHandler;
        this.playerEvents = playlistEventDispatcher;
        this.adRequestHandler = adRequestHandler;
        this.adsPlugin = streamAdsPlugin;
        this.adWindowHolder = adWindowHolder;
        // Registers this bridge as a SETUP listener on the setup dispatcher.
        setupEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP, this);
        // Work that needs the web view is posted to the handler rather than done inside the
        // constructor.
        handler.post(new ads2.ActionRunnable(16, this, playerWebView));
    }

    // Picks the IMA SDK settings from the advertising config of the setup.
    @Override
    public void K(TimeEvent timeEvent) {
        // Cleared first so that a setup whose config is neither type does not keep settings from
        // an earlier setup.
        this.sdkSettings = null;
        AdvertisingConfig advertising = timeEvent.config.advertisingConfig;
        if (advertising instanceof ImaAdConfig) {
            ImaAdConfig imaAdConfig = (ImaAdConfig) advertising;
            // An IMA config builds fresh settings through the SDK factory, while a DAI config
            // below already carries an ImaSdkSettings that is used as is.
            this.sdkSettings = MiscUtils.createImaSettings(ImaSdkFactory.getInstance(), imaAdConfig.sdkSettings);
            return;
        }
        if (advertising instanceof DaiAdConfig) {
            this.sdkSettings = ((DaiAdConfig) advertising).sdkSettings;
        }
    }

    @JavascriptInterface
    public void destroy() {
        // JavaScript interface calls arrive on a WebView thread, so this method and its siblings
        // only post an AdTask with their own code to the handler.
        this.handler.post(new AdTask(this, 1));
    }

    @JavascriptInterface
    public String getPreviousCuePointForStreamTime(int streamTime) {
        CuePoint previousCuePointForStreamTime;
        // The field is read once into a local, so both the null check and the use see the same
        // controller.
        ImaAdsController holder = this.adsStreamHolder;
        StreamManager streamManager = holder == null ? null : holder.streamManager;
        // Returns "" rather than null when there is no controller or stream manager, no cue point
        // before streamTime, or that cue point has already played.
        if (streamManager != null && (previousCuePointForStreamTime = streamManager.getPreviousCuePointForStreamTime(streamTime)) != null && !previousCuePointForStreamTime.isPlayed()) {
            // For example, a cue point from 12.5 to 42.5 seconds gives {"start":12.5,"end":42.5}.
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("start", previousCuePointForStreamTime.getStartTime());
                jSONObject.put("end", previousCuePointForStreamTime.getEndTime());
            } catch (JSONException e2) {
                // put only fails for non-finite numbers; the object is still returned, possibly
                // without one of its keys.
                e2.printStackTrace();
            }
            return jSONObject.toString();
        }
        return "";
    }

    @JavascriptInterface
    public void init() {
        this.handler.post(new AdTask(this, 3));
    }

    // The flag is not passed on to the posted action.
    @JavascriptInterface
    public void pauseAd(boolean paused) {
        this.handler.post(new AdTask(this, 2));
    }

    @JavascriptInterface
    public void requestStream(String streamRequest, String assetKey) {
        // Both strings are handed to the posted task unchanged.
        this.handler.post(new t_2(this, 7, streamRequest, assetKey));
    }

    @JavascriptInterface
    public void resumeAd() {
        this.handler.post(new AdTask(this, 0));
    }
}
