/*
 * Links page JavaScript to the IMA ad SDK. Methods marked @JavascriptInterface are called from
 * page script on a WebView background thread, and all of them except setCues post their work to
 * the handler so it runs on the handler's thread. The constructor only stores its collaborators,
 * posts a DeferredAction carrying the web view and the bridge itself, and creates the error
 * listener. Ad requests from requestVmap and playAd reach loadAdRequests through ActionRunnable
 * opcodes 0 and 1, and that method relies on adsManager having been assigned before it runs.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.emoji2.text.t_2;
import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.firebase.messaging.s_2;
import com.longtailvideo.jwplayer.core.providers.o_2;

import ads.ima.ImaAdEventReporter;
import ads.ima.ImaVideoAdPlayer;
import ads.vast.JsonMapper;
import ads.vast.VastTagParser;
import app.ads.AdBreak;
import app.events.AdPlaybackController;
import app.events.PlaybackCommands;
import app.events2.AdEventDispatcher;
import app.events2.ViewableDispatcher;
import app.player3.ExoMediaPlayerController;
import app.player3.MediaPlayerController;
import app.wrapper.TaggedWrapper;
import cues.CaptionCue;
import logging.PlayerLogger;
import tasks.DeferredAction;
import webview.PlayerWebView;

import java.util.ArrayList;
import java.util.Collections;

public final class ImaBridge {
    /**
     * The constructor does not set this field. loadAdRequests dereferences it, so it must be
     * assigned before a posted requestVmap or playAd runnable executes.
     */
    public AdController adsManager;
    public ImaVideoAdPlayer adsLoader;
    public final Context context;
    public final Handler handler;
    public final ViewGroup container;
    public final Lifecycle lifecycle;
    public final WebViewTracker hierarchyListener;
    public final PlaybackCommands cueCallback;
    public final com.longtailvideo.jwplayer.core.g_2 jsExecutor;
    public final AdErrorHandler2 errorListener;
    public final MediaPlayerController playerState;
    public final ImaSdkFactory sdkFactory;
    /**
     * Optional. AdErrorHandler2 skips reporting when it is null.
     */
    public ImaAdEventReporter adErrorSink;
    public final VastTagParser adStateTracker;
    public final TaggedWrapper mediaBridge;
    public final JsonMapper eventFactory;
    public ImaSdkSettings sdkSettings;
    public final dispatch.EventListener2 primaryDispatcher;
    public final dispatch.EventListener2 secondaryDispatcher;
    public final PlayerLogger logger;

    public ImaBridge(Context context, Lifecycle lifecycle, PlayerWebView playerWebView, Handler handler, com.longtailvideo.jwplayer.core.g_2 jsExecutor, ViewGroup viewGroup, TaggedWrapper taggedWrapper, WebViewTracker webViewTracker, ExoMediaPlayerController exoMediaPlayerController, AdPlaybackController adPlaybackController, ViewableDispatcher viewableDispatcher, AdEventDispatcher adEventDispatcher, JsonMapper jsonMapper, VastTagParser vastTagParser, ImaSdkFactory imaSdkFactory, o_2 logger) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.jsExecutor = jsExecutor;
        this.container = viewGroup;
        this.mediaBridge = taggedWrapper;
        this.hierarchyListener = webViewTracker;
        this.playerState = exoMediaPlayerController;
        this.cueCallback = adPlaybackController;
        this.primaryDispatcher = viewableDispatcher;
        this.secondaryDispatcher = adEventDispatcher;
        this.eventFactory = jsonMapper;
        this.adStateTracker = vastTagParser;
        this.sdkFactory = imaSdkFactory;
        this.logger = logger;
        // The DeferredAction is posted rather than called, so it runs later on the handler's
        // thread instead of inside the constructor.
        handler.post(new DeferredAction(1, playerWebView, this));
        this.errorListener = new AdErrorHandler2(this);
    }

    @JavascriptInterface
    public final void destroy() {
        Handler handler = this.handler;
        // Uses the same CleanupTask class as skipAd; the second argument tells them apart (1 here,
        // 0 there).
        handler.post(new CleanupTask(this, 1));
    }

    @JavascriptInterface
    public final void init(String str, String str2) {
        Handler handler = this.handler;
        handler.post(new t_2(this, 6, str, str2));
    }

    // Wraps each ad tag in its own break and hands them all to the ads manager
    public final void loadAdRequests(String[] tags, boolean isVmap) {
        // For example, ["a","b"] produces two AdBreaks, each built from a fresh request whose tag
        // list holds only its own tag. An empty array still sends an empty list to requestAds.
        // This method runs on the caller's thread, normally the handler thread through
        // ActionRunnable.
        ArrayList arrayList = new ArrayList(tags.length);
        int index = 0;
        while (index < tags.length) {
            String[] single = {tags[index]};
            com.facebook.i_2 request = new com.facebook.i_2(12);
            ArrayList tagList = new ArrayList();
            Collections.addAll(tagList, single);
            request.c = tagList;
            request.d = "";
            AdBreak adBreak = new AdBreak(request);
            arrayList.add(adBreak);
            index++;
        }
        this.adsManager.requestAds(arrayList, isVmap, true);
    }

    @JavascriptInterface
    public final void pauseAd(boolean paused) {
        Handler handler = this.handler;
        handler.post(new com.google.android.exoplayer2.audio.a_2(1, this, paused));
    }

    @JavascriptInterface
    public final void playAd(String[] tags) {
        Handler handler = this.handler;
        // Opcode 1 makes ActionRunnable call loadAdRequests(tags, false) on the handler thread.
        handler.post(new ActionRunnable(1, (Object) this, (Object) tags));
    }

    @JavascriptInterface
    public final void requestAds(String str, boolean flag) {
        Handler handler = this.handler;
        handler.post(new s_2(this, str, flag));
    }

    @JavascriptInterface
    public final void requestVmap(String str) {
        Handler handler = this.handler;
        // Opcode 0 wraps the single tag in an array and loads it with isVmap true.
        handler.post(new ActionRunnable(0, (Object) this, (Object) str));
    }

    @JavascriptInterface
    public final void setCues(float[] positions) {
        ArrayList arrayList = new ArrayList(positions.length);
        for (float f : positions) {
            String valueOf = String.valueOf(f);
            arrayList.add(new CaptionCue(valueOf, "Advertisement", "ads"));
        }
        this.cueCallback.setPlaylist(arrayList);
    }

    @JavascriptInterface
    public final void skipAd() {
        Handler handler = this.handler;
        handler.post(new CleanupTask(this, 0));
    }
}
