/*
 * Drives a web-based player inside a WebView from native code. Playback, seek, volume, fullscreen
 * and looping requests become calls on playerApi.commands, and many string commands are sent as
 * pairs keyed by a fixed ad event name. Ad break start and end events keep adInProgress up to
 * date, and seeking is blocked while it is set. loadPlaylist is the main path: it rebuilds the
 * config, stops the native provider, resets the model, swaps the ad overlay, allowlists local
 * caption and image URLs, dispatches a setup event and hands a playerInstance.setup script to
 * WebPlayerProvider. The constructor wires itself into the bridges and dispatchers before loading
 * any initial playlist.
 */
package app.events;

import android.content.Context;
import android.os.Handler;
import android.support.v4.media.session.k0_2;
import android.view.View;
import android.webkit.WebView;

import androidx.leanback.widget.f0_2;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.core.providers.ExoPlayerProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.DeviceInfo;
import ads.AdSchedule;
import adconfig.AdvertisingConfig;
import app.state.ParcelableState;
import player.bridge.CueBridge;
import player.bridge.PlayerSetupBridge;
import bridge.PlaylistCommands;
import captions.CaptionTrack;
import captions.CaptionTrackInfo;
import com.audio.volume.VolumeController;
import app.player.model.ConfigBuilder;
import app.player.model.PlayerConfig;
import app.player3.PlaybackControls;
import dispatch.EventListener2;
import app.events2.AdEventDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.PlaylistEventDispatcher;
import app.events2.SetupEventDispatcher;
import app.binding2.PlayerBinding;
import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import event.bridge.ToggleEvent;
import holders.ComponentHolder;
import com.player.core.ui.view.fullscreen.state.FullscreenViewHolder;
import intl.LocalizationConfig;
import playlist.PlaylistItem;
import license.FeatureCheck;
import listeners.AdListeners;
import listeners.ToggleListeners;
import overlay.AdOverlayController;
import ads.overlay.AdOverlayView;
import pip.PipController;
import playback.TimeEvent;
import providers.DefaultProviderSupplier;
import providers.ProviderSupplier;
import related.RelatedFeedManager;
import ads2.ActionRunnable;
import ads.ima.AdClearingListener;
import app.util2.MiscUtils;
import webview.LocalAssetWebViewClient;
import webview.PlayerWebView;
import app.wrapper.TaggedWrapper;

/**
 * Implements both the ad break listeners and the command interfaces, so one instance receives ad
 * events from eventDispatcher and is also installed as the target of the JS bridge and the setup
 * bridge in the constructor.
 */
public final class AdPlaybackController implements AdListeners.AdBreakEndListener, AdListeners.AdBreakStartListener, ToggleListeners.ToggleListener, PlaylistCommands, PlaybackCommands {
    public PipController pipController;
    public AdOverlayController adOverlay;
    public f0_2 leanbackWidget;
    public PlayerBinding binding;
    public boolean pendingResume = false;
    public boolean pendingPlay = false;
    /**
     * Set to true by suspendPlayback; while it is true, a disabled toggle event suspends playback
     * again.
     */
    public boolean adPlaying = false;
    /**
     * Snapshot of the model's state taken in suspendPlayback; starts as IDLE.
     */
    public PlayerState playerState = PlayerState.IDLE;
    /**
     * True from AD_BREAK_START until AD_BREAK_END. seekTo ignores requests while it is set, and
     * loadPlaylist clears it so a break from the previous playlist cannot keep seeking blocked.
     */
    public boolean adInProgress = false;
    /**
     * Set by the next-up overlay while a next item waits; it blocks one activation of the controls.
     */
    public boolean loaded;
    /**
     * The fullscreen view the player is attached to, handed to the player bridge.
     */
    public final FullscreenViewHolder mediaSessionTracker = new FullscreenViewHolder();
    public final Context context;
    public final Lifecycle lifecycle;
    public final Handler handler;
    public final WebView webView;
    public final JWPlayerView playerView;
    public final AdEventDispatcher eventDispatcher;
    public final FullscreenDispatcher configProvider;
    public final SetupEventDispatcher setupDispatcher;
    public final ControlsDispatcher controlsDispatcher;
    public final PlayerStateTracker playerModel;
    public final VolumeController volumeController;
    public final DeviceInfo adRequestFactory;
    public final LocalAssetWebViewClient preloadQueue;
    public final TaggedWrapper jsBridge;
    public final AdSchedule adSchedule;
    public final LocalizationConfig analyticsTracker;
    public final WebPlayerProvider webPlayerProvider;
    public final MobileSdkTrigger playerApi;
    public final TokenSource castEventBus;
    public final com.facebook.i_2 facebookAdsHelper;
    public final CueBridge sessionManager;
    public final ControlsContainerView controlsView;
    public final RelatedFeedManager playlistSession;
    public final ProviderSupplier playerProvider;
    public final com.longtailvideo.jwplayer.cast.e_2 castController;

    public AdPlaybackController(Context context, Lifecycle lifecycle, Handler handler, PlayerWebView webView, JWPlayerView playerView, PlayerConfig playerConfig, AdEventDispatcher eventDispatcher, PlaylistEventDispatcher playlistEventDispatcher, FullscreenDispatcher configProvider, SetupEventDispatcher setupDispatcher, CastDispatcher castDispatcher, PlayerStateTracker playerModel, VolumeController volumeController, DeviceInfo adRequestFactory, LocalAssetWebViewClient preloadQueue, TaggedWrapper jsBridge, PlayerSetupBridge playerSetupBridge, AdSchedule adSchedule, LocalizationConfig analyticsTracker, WebPlayerProvider webPlayerProvider, MobileSdkTrigger playerApi, ComponentHolder overlayHost, TokenSource castEventBus, com.facebook.i_2 facebookAdsHelper, CueBridge sessionManager, ControlsContainerView controlsView, ControlsDispatcher controlsDispatcher, RelatedFeedManager playlistSession, com.longtailvideo.jwplayer.cast.e_2 castController, DefaultProviderSupplier playerProvider) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.webView = webView;
        this.playerView = playerView;
        this.eventDispatcher = eventDispatcher;
        this.configProvider = configProvider;
        this.setupDispatcher = setupDispatcher;
        this.controlsDispatcher = controlsDispatcher;
        this.playerModel = playerModel;
        this.volumeController = volumeController;
        this.adRequestFactory = adRequestFactory;
        this.preloadQueue = preloadQueue;
        this.jsBridge = jsBridge;
        this.adSchedule = adSchedule;
        this.analyticsTracker = analyticsTracker;
        this.webPlayerProvider = webPlayerProvider;
        this.playerApi = playerApi;
        this.castEventBus = castEventBus;
        this.facebookAdsHelper = facebookAdsHelper;
        this.sessionManager = sessionManager;
        this.controlsView = controlsView;
        this.playlistSession = playlistSession;
        this.playerProvider = playerProvider;
        this.castController = castController;
        // Posted rather than run, so it executes on the handler's thread and not inside the
        // constructor.
        handler.post(new ActionRunnable(14, this, lifecycle));
        // Both bridges point at this instance from here on, after every final field above has been
        // assigned.
        jsBridge.target = this;
        playerSetupBridge.playerState = this;
        // Ad break start and end drive adInProgress through onAdBreakStart and onAdBreakEnd.
        eventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, this);
        eventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, this);
        castDispatcher.addListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, this);
        // The playlist-item listener gets an empty pending list and the playlist dispatcher it is
        // registered with below.
        AdClearingListener listener = new AdClearingListener();
        listener.pendingAds = new ArrayList<>();
        listener.manager = playlistEventDispatcher;
        handler.post(new ActionRunnable(15, listener, lifecycle));
        playlistEventDispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, listener);
        // Without an initial playlist, nothing is set up in the web player until loadPlaylist is
        // called.
        if (playerConfig.playlist != null) {
            this.loadPlaylist(playerConfig);
        }
    }

    @Override
    public final void setCaptionsTrack(String str) {
        // Sends the string to the web player paired with the 'adImpression' key. The string
        // setters below follow the same pattern, each with its own fixed key.
        playerApi.commands.notifyPair("'adImpression'", str);
    }

    @Override
    public final void setAudioTrack(String str) {
        playerApi.commands.notifyPair("'adSkipped'", str);
    }

    @Override
    public final void seekTo(double d) {
        // During an ad break seeks are dropped, not deferred.
        if (this.adInProgress) {
            return;
        }
        // Negative durations clamp from below, positive ones from above.
        double duration = this.playerModel.duration;
        // For duration 120 a request of 150 becomes 120. For duration -30 a request of -50 becomes
        // -30, and -10 stays -10.
        double target = duration < 0.0 ? Math.max(d, duration) : Math.min(d, duration);
        playerApi.commands.notifyTime(target);
    }

    @Override
    public final boolean isPlaying() {
        return playerModel.muted;
    }

    @Override
    public final void setMuted(boolean z) {
        playerApi.commands.setMuted(z);
    }

    /**
     * Marks playback as interrupted. When a PiP controller exists and is not in PiP mode, it both
     * posts a LifecycleRunnable and pauses the web player; with no PiP controller neither happens.
     */
    public final void suspendPlayback() {
        this.adPlaying = true;
        // Keeps the state from before the suspension in playerState.
        this.playerState = this.playerModel.state;
        WebView view = this.webView;
        if (view != null && this.pipController != null && !this.pipController.isInPipMode()) {
            LifecycleRunnable action = new LifecycleRunnable(this, 2);
            handler.post(action);
        }

        if (view != null) {
            // Clears the web player's stored mute setting in the page's localStorage whenever a
            // web view exists, in or out of PiP.
            view.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        }
        if (this.pipController != null && !this.pipController.isInPipMode()) {
            this.pause();
        }
    }

    @Override
    public final void onAdBreakStart(AdSkipEvent event) {
        this.adInProgress = true;
    }

    /**
     * Returns true only when the native provider's exoPlayer has tracks of type 1 and none of type
     * 0, and returns false when there is no exoPlayer. The supplier must yield an
     * ExoPlayerProvider, or the cast throws.
     */
    public final boolean hasOnlyAds() {
        ExoPlayerProvider provider = (ExoPlayerProvider) this.playerProvider.get();
        PlaybackControls source = provider.exoPlayer;
        boolean hasOnlyAds = false;
        if (source != null) {
            List adsList = source.getTracks(1);
            List contentList = provider.exoPlayer.getTracks(0);
            if (!adsList.isEmpty() && contentList.isEmpty()) {
                hasOnlyAds = true;
            }
        }

        return hasOnlyAds;
    }

    /**
     * The controls keep their state through seeks while an ad break is in progress.
     */
    public final boolean isStateLocked() {
        return this.adInProgress;
    }

    public final void toggleFullscreen() {
        // The model's flag is read, not written, so two quick calls send the same value if nothing
        // updates the model in between.
        this.setFullscreen(!this.playerModel.fullscreen);
    }

    public final boolean isCastConnected() {
        // False whenever no cast controller was supplied.
        return this.castController != null && this.castController.b.a();
    }

    @Override
    public final void onToggle(ToggleEvent event) {
        // Only a disabled toggle while adPlaying is set suspends playback. suspendPlayback leaves
        // adPlaying true, so later disabled toggles suspend again.
        if (this.adPlaying && !event.enabled) {
            this.suspendPlayback();
        }
    }

    /**
     * Moves 15 seconds back, then lets seekTo apply its own clamp. With duration 100 and position
     * 10 the target is -5 and becomes 0; with position 50 it is 35.
     */
    public final void seekBackward() {
        PlayerStateTracker model = this.playerModel;
        double duration = model.duration;
        double target = model.position - 15.0;
        // For a negative duration, a target at or below zero is kept and any positive target is
        // replaced by the duration. For example, duration -60 and position -10 give -25.
        if (duration < 0.0) {
            this.seekTo(target <= 0.0 ? target : duration);
            return;
        }
        // Negative targets are raised to 0. NaN also fails the >= test and becomes 0.
        this.seekTo(!(target >= 0.0) ? 0.0 : target);
    }

    @Override
    public final void setLooping(boolean looping) {
        VolumeController controller = volumeController;
        // The volume controller is updated and notified on its handler only when it has a listener
        // and the value actually changes; the web player is told every time.
        if (controller.listener != null && looping != controller.state) {
            controller.state = looping;
            controller.handler.post(new com.google.android.exoplayer2.audio.a_2(4, controller, looping));
        }
        playerApi.commands.setLooping(looping);
    }

    @Override
    public final void stop2() {
    }

    /**
     * Same rules as seekBackward, but 15 seconds ahead. With duration 100 and position 95, the
     * target 110 is passed on and seekTo lowers it to 100.
     */
    public final void seekForward() {
        PlayerStateTracker model = this.playerModel;
        double duration = model.duration;
        double target = model.position + 15.0;
        // For a negative duration, any positive target becomes the duration: duration -60 and
        // position -10 give 5, so the seek goes to -60.
        if (duration < 0.0) {
            this.seekTo(target <= 0.0 ? target : duration);
            return;
        }
        this.seekTo(!(target >= 0.0) ? 0.0 : target);
    }

    @Override
    public final void play() {
        playerApi.commands.notifyReady();
    }

    @Override
    public final void pause() {
        // suspendPlayback uses this to pause the web player.
        playerApi.commands.notifyBegin();
    }

    @Override
    public final void setSubtitle(String str) {
        playerApi.commands.notifyPair("'adClick'", str);
    }

    @Override
    public final void nextItem() {
        playerApi.commands.notifyEnd();
    }

    @Override
    public final void setRate(String str) {
        playerApi.commands.notifyPair("'adComplete'", str);
    }

    @Override
    public final void setStyle(String str) {
        playerApi.commands.notifyPair("'adViewableImpression'", str);
    }

    @Override
    public final void showMenu(String str) {
        playerApi.commands.notifyPair("'adTime'", str);
    }

    @Override
    public final void hideMenu(String str) {
        playerApi.commands.notifyPair("'adBreakEnd'", str);
    }

    @Override
    public final void setPlaybackMode(String str) {
        playerApi.commands.notifyPair("'adRequest'", str);
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent event) {
        // Re-enables seekTo; isStateLocked reads the same flag.
        this.adInProgress = false;
    }

    @Override
    public final void setSkin(String str) {
        playerApi.commands.notifyPair("'mobile-sdk-lt'", str);
    }

    @Override
    public final void setFormat(String str) {
        playerApi.commands.notifyPair("'adBreakStart'", str);
    }

    @Override
    public final void setTitle(String str) {
        playerApi.commands.notifyPair("'adError'", str);
    }

    @Override
    public final void setPlaylist(List list) {
        // The list must be an ArrayList, since any other List type throws ClassCastException.
        // Empty lists are not sent.
        ArrayList arrayList = (ArrayList) list;
        if (!arrayList.isEmpty()) {
            playerApi.commands.notifyList(arrayList);
        }
    }

    @Override
    public final void setQuality(String str) {
        playerApi.commands.notifyPair("'adPlay'", str);
    }

    @Override
    public final void loadItem(String str) {
        playerApi.commands.notifyPair("'adPause'", str);
    }

    /**
     * Replaces everything tied to the previous playlist and starts a fresh setup in the web
     * player. The built config is what the model stores and what the setup JSON is made from.
     */
    public final void loadPlaylist(PlayerConfig playerConfig) {
        ConfigBuilder builder = new ConfigBuilder(playerConfig);
        // The cast controller's state goes into the new config only when a cast session is
        // connected.
        if (this.isCastConnected()) {
            builder.applyCastState(this.castController.a.a());
        }

        PlayerConfig config = builder.build();
        com.longtailvideo.jwplayer.feature.PlayerFeature[] features = FeatureCheck.requiredFeatures(config);
        // Cleared so that immediate scripts sent through WebPlayerProvider.b are queued while
        // ready stays false.
        this.webPlayerProvider.ready = false;
        this.adInProgress = false;
        this.playerModel.playerConfig = config;
        ((ExoPlayerProvider) this.playerProvider.get()).stop();
        this.playerModel.resetState();
        AdOverlayController overlay = this.adOverlay;
        // The previous overlay is fully detached before a new one is created. Otherwise both would
        // receive the same ad, fullscreen and controls events.
        if (overlay != null) {
            AdOverlayView overlayView = overlay.overlayView;
            overlayView.release();
            overlayView.setVisibility(View.GONE);
            overlay.contentView.setVisibility(View.VISIBLE);
            overlay.container.removeView(overlayView);
            com.longtailvideo.jwplayer.core.events.AdEvent impression = com.longtailvideo.jwplayer.core.events.AdEvent.AD_IMPRESSION;
            EventListener2 adDispatcher = overlay.adDispatcher;
            adDispatcher.removeListener(impression, overlay);
            adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, overlay);
            adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, overlay);
            adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, overlay);
            adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PAUSE, overlay);
            adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_TIME, overlay);
            overlay.fullscreenDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, overlay);
            overlay.controlsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLS, overlay);
            this.adOverlay = null;
        }

        // The ad config is read from the config passed in, not the built one. An overlay is
        // created only for a ParcelableState ad config, so other ad types leave adOverlay null.
        AdvertisingConfig adConfig = playerConfig.advertisingConfig;
        if (adConfig instanceof ParcelableState) {
            ParcelableState imaConfig = (ParcelableState) adConfig;
            CaptionTrackInfo player = this.playerView.getPlayer();
            this.adOverlay = new AdOverlayController(imaConfig, this.playerView, this.controlsView, this, this.eventDispatcher, this.configProvider, this.controlsDispatcher, player, this.pipController);
        }

        // Cleared first, so a playlist without related config keeps no feed URL from the previous
        // one.
        this.playlistSession.feedUrl = null;
        if (config.getRelatedConfig() != null) {
            this.playlistSession.loadFeedUrl(config.getRelatedConfig());
        }

        // Caption track URLs that are not HTTP go into the web view client's allow list. A null
        // playlist or null track list is skipped.
        List playlist = config.playlist;
        LocalAssetWebViewClient allowList = this.preloadQueue;
        if (playlist != null) {
            for (PlaylistItem playlistItem : (List<PlaylistItem>) playlist) {
                if (playlistItem.getTracks() != null) {
                    for (CaptionTrack caption : (List<CaptionTrack>) playlistItem.getTracks()) {
                        if (MiscUtils.isNonHttpUrl(caption.name)) {
                            allowList.addAllowedUrl(caption.name);
                        }
                    }
                }
            }
        }

        // Poster images get the same treatment, and items with no image are skipped.
        List items = config.playlist;
        if (items != null) {
            for (PlaylistItem source : (List<PlaylistItem>) items) {
                String image = source.image;
                if (image != null && MiscUtils.isNonHttpUrl(image)) {
                    allowList.addAllowedUrl(image);
                }
            }
        }

        // IMA settings are attached only when the IMA module is available, and both availability
        // flags also go into the config JSON.
        boolean imaAvailable = com.longtailvideo.jwplayer.utils.OptionalModule.IMA.isAvailable();
        boolean castAvailable = com.longtailvideo.jwplayer.utils.OptionalModule.CHROMECAST.isAvailable();
        if (imaAvailable) {
            config = MiscUtils.attachImaSettings(config);
        }
        // The script is built from the playerInstance.setup( call text around the config JSON,
        // followed by the vpaidAdSkipWorkaround registration line.
        String setupScript = io.piano.android.cxense.model.a_2.l(k0_2.l("playerInstance.setup(", MiscUtils.buildConfigJson(config, this.adRequestFactory, this.analyticsTracker, this.facebookAdsHelper, imaAvailable, castAvailable),
                ");"), "vpaidAdSkipWorkaround.registerCallback();");
        EventListener2 dispatcher = this.setupDispatcher;
        com.longtailvideo.jwplayer.core.events.SetupEvent setupEvent = com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP;
        CaptionTrackInfo player = this.playerView.getPlayer();
        // The setup event carries the player and the final config, and is dispatched before the
        // script is sent or queued.
        dispatcher.dispatch(setupEvent, new TimeEvent(player, config));
        WebPlayerProvider provider = this.webPlayerProvider;
        // Without license data the setup call is kept until it arrives.
        if (provider.licenseProvider == null) {
            // The queued binding keeps the script, the eager flag and the required features
            // together.
            provider.pendingQueue.state = new EventBinding(setupScript, true, features);
        } else {
            // immediate is false here, so b skips its ready check and goes straight to the license
            // check.
            provider.b(setupScript, true, false, features);
        }
    }

    // Sent as the web player's fullscreen property.
    public final void setFullscreen(boolean fullscreen) {
        playerApi.commands.notifyFlag(fullscreen);
    }

    /**
     * The web player always gets the volume; the cast controller also receives it when one exists.
     */
    public final void setVolume(float f) {
        this.playerApi.commands.setVolume(f);
        if (this.castController != null) {
            this.castController.a(f);
        }
    }

    /**
     * The track index goes to the native provider first, then to the cast controller when one
     * exists.
     */
    public final void setSubtitleTrack(int i) {
        ((ExoPlayerProvider) this.playerProvider.get()).setSubtitlesTrack(i);
        if (this.castController != null) {
            this.castController.a(i);
        }
    }

    /**
     * Reports an automatic related-feed play, then loads the single item into the web player and
     * starts it. The model's config is replaced directly, without loadPlaylist, so the overlay,
     * allow list and setup script are left as they were.
     */
    public final void playItemWithAutoplay(int position, int autoplayTimer, PlaylistItem item) {
        RelatedFeedManager feed = this.playlistSession;
        JSONObject feedData = feed.feedData;
        String feedId = feed.feedShownId;
        TaggedWrapper wrapper = feed.analytics;
        PlaylistItemConverter serializer = MiscUtils.createDefaultConfig();
        JSONObject object = new JSONObject();
        // The payload marks the play as automatic with the given timer and position; method is
        // always the string manual.
        try {
            object.put("item", serializer.toJson(item));
            object.put("feedData", feedData);
            object.put("auto", true);
            object.put("autoplaytimer", autoplayTimer);
            object.put("position", position);
            object.put("method", "manual");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PlayerCallbacks) wrapper.target).notifyStringPair("play", TaggedWrapper.buildPlayPayload(feedId, object));
        ArrayList list = new ArrayList<>();
        list.add(item);
        // The new config holds just this item and keeps the current related feed URL.
        ConfigBuilder builder = new ConfigBuilder();
        builder.playlist = list;
        builder.relatedFeed = feed.feedUrl;
        PlayerConfig config = new PlayerConfig(builder);
        this.playerModel.playerConfig = config;
        String itemJson = MiscUtils.createDefaultConfig().toJson(item).toString();
        playerApi.commands.notifyMessage(itemJson);
        // Playback starts only after the item JSON has been sent.
        play();
    }

    @Override
    public final void previousItem() {
        // Triggers instreamClick on the web player's instream object by running the script
        // directly.
        playerApi.player.a("playerInstance.get('instream').trigger('instreamClick');");
    }
}
