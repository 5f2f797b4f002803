/*
 * Builds and wires the player's components in one static call that must run on the main thread. It
 * reads event dispatchers from the HandlerRegistry in task.target and, for cast and some ads
 * wiring, from the one in task.state, and hands them to a state tracker, script bridges, optional
 * cast support, ads components, plugins, the related feed, OMSDK, the ad playback controller, the
 * media player controller, optional IMA support and the web view layer manager. Several objects
 * are created without keeping a reference, so any effect they have comes from their constructors.
 * The result holds the ad playback controller and the playlist adapter.
 */
package app.events;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.MediaRouter;

import app.ads.Task;
import app.ads.events.HandlerChain;
import app.ads.events.HandlerRegistry;
import app.events2.AdEventDispatcher;
import app.events2.AudioTrackDispatcher;
import app.events2.BufferDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.LevelsDispatcher;
import app.events2.MuteVolumeDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SeekRangeDispatcher;
import app.events2.SetupEventDispatcher;
import app.events2.ViewableDispatcher;
import app.player.model.PlayerConfig;
import app.player3.ExoMediaPlayerController;
import app.util2.MiscUtils;
import app.wrapper.TaggedWrapper;
import metadata2.ListenerSet2;
import metadata2.TimelineCueListener;
import player.bridge.ButtonClickBridge;
import player.bridge.CueBridge;
import player.bridge.PlayerSetupBridge;
import related.RelatedFeedManager;
import webview.LocalAssetWebViewClient;
import webview.PlayerWebView;
import ads.ima2.ImaDaiJsBridge;
import ads.omsdk.ErrorReporter;
import ads.omsdk.OmsdkAdController;
import ads.vast.JsonMapper;
import ads.vast.VastTagParser;
import ads2.ImaBridge;
import ads2.WebViewTracker;
import ads3.WebViewLayerManager;
import state.PlayerStateManager;
import connectivity.ConnectionChecker;
import playlist.PlaylistAdapter;
import plugins.PluginRegistry;
import factory.AdsFactory;
import analytics.DeviceInfo;
import common.EventListener;
import handlers.PrimaryHandler;
import holders.ComponentHolder;
import intl.LocalizationConfig;
import com.audio.volume.VolumeController;
import dispatch.EventListener2;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;

/**
 * Abstract only as a holder for the static create method; it declares no instance members.
 */
public abstract class PlayerFactory {

    /**
     * task must carry HandlerRegistry objects in target and state and a HandlerChain in owner, or
     * the casts below throw ClassCastException. instances is the caller's list and receives the
     * cast messenger when cast is set up; it is also handed to plugin creation and registration.
     */
    public static ComponentHolder create(Context context, Lifecycle lifecycle, PlayerConfig config,
                                         JWPlayerView view, ViewGroup layout, PlayerWebView player, WebPlayerProvider provider,
                                         ButtonClickBridge bridge, EventListener listener, ListenerSet2 set, ExoPlayerSettingImpl settings,
                                         com.airbnb.lottie.animation.content.c_2 scope, Task task, CastContext cast, MediaRouter router,
                                         Handler handler, TimelineCueListener metadata, ControlsContainerView controls, ArrayList instances, SeekRangeDispatcher ranger) {

        HandlerRegistry registry;
        EventListener2 dispatcher;
        EventListener2 controller;
        com.longtailvideo.jwplayer.cast.a_2 castProvider;
        com.longtailvideo.jwplayer.cast.g_2 messenger;
        com.longtailvideo.jwplayer.cast.e_2 connector;
        JsonMapper jsonMapper;
        // Checked before anything is built or registered, so a call from another thread throws
        // without touching listener, instances or handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }

        // registry is re-read from task.target before each group. Only task.state, the secondary registry
        // named explicitly below, supplies events from the second registry.
        registry = (HandlerRegistry) task.target;
        dispatcher = registry.captionsHandler;

        registry = (HandlerRegistry) task.target;
        // dispatcher and controller are typed as EventListener2 only to call addListener on the
        // captions and lifecycle handlers.
        controller = registry.lifecycleHandler;

        // The caller's listener is attached before any component below is built, so it is already
        // in place if a constructor fires a playlist-item or setup-error event.
        dispatcher.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, listener);
        controller.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, listener);

        registry = (HandlerRegistry) task.target;
        // Registry field names do not match the dispatcher types they hold, so go by the types:
        // positionHandler is the PlaybackEventHandler, bufferHandler the AdEventDispatcher,
        // castHandler the BufferDispatcher, and so on.
        PlaybackEventHandler handler1 = registry.positionHandler;
        AdEventDispatcher dispatcher2 = registry.bufferHandler;
        AudioTrackDispatcher dispatcher3 = registry.captionsListHandler;
        BufferDispatcher dispatcher4 = registry.castHandler;
        CaptionsDispatcher dispatcher5 = registry.displayHandler;

        registry = (HandlerRegistry) task.target;
        PlaylistEventDispatcher dispatcher6 = registry.captionsHandler;
        LevelsDispatcher dispatcher7 = registry.mediaHandler;
        SeekDispatcher dispatcher8 = registry.fullscreenHandler;
        MuteVolumeDispatcher dispatcher9 = registry.seekHandler;
        ControlsDispatcher dispatcher10 = registry.setupHandler;
        FullscreenDispatcher dispatcher11 = registry.viewableHandler;
        // These twelve dispatchers plus config feed the state tracker, which is later shared by
        // plugins, the ad controller, the state manager and the media player controller.
        SetupEventDispatcher dispatcher12 = registry.lifecycleHandler;

        // Create tracker
        PlayerStateTracker tracker = new PlayerStateTracker(
                handler1, dispatcher2, dispatcher3,
                dispatcher4, dispatcher5,
                dispatcher6, dispatcher7,
                dispatcher8, dispatcher9,
                dispatcher10, dispatcher11,
                dispatcher12, config
        );

        // Create bridges and components
        VolumeController executor = new VolumeController(handler);
        // Passed only to the AdPlaybackController below.
        LocalizationConfig helper = new LocalizationConfig(context);
        // Turns player commands into playerInstance script calls on provider; reporter exposes it,
        // and it is wrapped with tag 12 for the related feed.
        PlayerScriptBridge bridge2 = new PlayerScriptBridge(provider);
        MobileSdkTrigger reporter = new MobileSdkTrigger(provider, bridge2);
        // Wraps the metrics reporter; the same instance goes to plugin creation, plugin
        // registration and the ad controller.
        ComponentHolder holder2 = new ComponentHolder(reporter);

        registry = (HandlerRegistry) task.target;
        // No reference is kept; whatever it does with the context and the two primary handlers
        // happens in its constructor.
        new VolumeStreamController(context, registry.positionHandler, registry.bufferHandler);

        // Tag 11 wrapper with no wrapped object, passed to the ad controller.
        TaggedWrapper wrapper = new TaggedWrapper(11);

        // Computed once and reused: it blocks cast setup below and is passed to both plugin calls.
        boolean fireTablet = MiscUtils.isFireTablet();

        // Initialize cast
        boolean available = false;
        // d_2 is only touched when the Chromecast module is present; otherwise available stays
        // false and all cast setup is skipped.
        if (com.longtailvideo.jwplayer.utils.OptionalModule.CHROMECAST.isAvailable()) {
            new com.longtailvideo.jwplayer.cast.d_2();
            available = com.longtailvideo.jwplayer.cast.d_2.a(context);
        }

        com.longtailvideo.jwplayer.cast.f_2 castPlugin;

        // All three must hold, and && short-circuits, so ConnectionChecker.check runs only when
        // the device is not a Fire tablet and cast is available. Example: on a Fire tablet
        // connector is null whatever the other two say.
        if (!fireTablet && available && ConnectionChecker.check(context)) {
            castProvider = new com.longtailvideo.jwplayer.cast.a_2(provider);
            // The cast plugin mixes registries: lifecycle events from the primary one and position
            // events from task.state.
            castPlugin = new com.longtailvideo.jwplayer.cast.f_2(
                    cast,
                    router,
                    castProvider,
                    handler,
                    lifecycle,
                    ((HandlerRegistry) task.target).lifecycleHandler,
                    ((HandlerRegistry) task.state).positionHandler
            );
            // The messenger gets the fullscreen and display handlers of both registries, primary
            // first in each pair.
            messenger = new com.longtailvideo.jwplayer.cast.g_2(
                    cast,
                    castProvider,
                    handler,
                    MiscUtils.createDefaultConfig(),
                    ((HandlerRegistry) task.target).fullscreenHandler,
                    ((HandlerRegistry) task.state).fullscreenHandler,
                    ((HandlerRegistry) task.target).displayHandler,
                    ((HandlerRegistry) task.state).displayHandler
            );
            // Added to the caller's list, which is also passed to the plugin calls below.
            instances.add(messenger);
            // Posted rather than run here, so registering the JS interfaces on the web view
            // happens on a later pass of the handler's looper, not inside create.
            handler.post(new JsInterfaceRegistrar(player, castPlugin, messenger));
            // Joins messenger and plugin into the one cast object the ad controller receives.
            connector = new com.longtailvideo.jwplayer.cast.e_2(messenger, castPlugin);
        } else {
            // Without cast the ad controller is built with a null connector, so it must accept
            // null there.
            connector = null;
        }

        com.facebook.i_2 facebookConfig = MiscUtils.createFacebookConfig();
        // Its fields c, d, f and g are cast further down to the web view client, setup bridge,
        // token source and cue bridge; any other runtime type there throws ClassCastException.
        com.facebook.i_2 components = AdsFactory.create(player, context, handler, task, bridge, listener, ((HandlerChain) task.owner).primarySource);
        SetupEventDispatcher dispatcher13 = ((HandlerRegistry) task.target).lifecycleHandler;
        // Wraps the primary lifecycle handler; the same instance goes to both plugin calls and to
        // ImaBridge.
        com.longtailvideo.jwplayer.core.providers.o_2 setupListener = new com.longtailvideo.jwplayer.core.providers.o_2(dispatcher13);
        // The returned list is what the playlist adapter is built from, so plugins must be created
        // before the adapter.
        ArrayList plugins = PluginRegistry.create(lifecycle, player, handler, context, view, settings, task, tracker, metadata, listener, set, fireTablet, instances, holder2, setupListener, ranger);

        // Initialize related and playlist adapter
        registry = (HandlerRegistry) task.target;
        PlaybackEventHandler handler2 = registry.positionHandler;
        PlaylistEventDispatcher dispatcher14 = registry.captionsHandler;
        PrimaryHandler provider2 = ((HandlerChain) task.owner).primarySource;
        TaggedWrapper wrapper2 = new TaggedWrapper(bridge2, 12);
        // The related feed gets the primary position and captions handlers, the chain's primary
        // source and bridge2 wrapped with tag 12.
        RelatedFeedManager feedManager = new RelatedFeedManager(context, handler2, dispatcher14, provider2, wrapper2);
        // Built from the plugin list; it is later wrapped for IMA, passed to the DAI bridge and
        // returned to the caller.
        PlaylistAdapter adapter = new PlaylistAdapter(plugins, handler, player);

        // Initialize plugins
        PluginRegistry.register(lifecycle, handler, context, view, settings, task, tracker, metadata, listener, set, fireTablet, instances, holder2, setupListener, ranger);

        // One dispatcher bound to the lifecycle, shared by the OMSDK error reporter and
        // controller.
        LifecycleEventDispatcher lifecycleDispatcher = new LifecycleEventDispatcher(lifecycle);

        // Initialize OMSDK
        String version = MiscUtils.getSdkVersion();
        // OMSDK gets the application context as well as the original context, so it can keep a
        // context that outlives the caller's.
        Context appContext = context.getApplicationContext();
        registry = (HandlerRegistry) task.target;
        // These reuse earlier locals: dispatcher9 now holds seekHandler, a MuteVolumeDispatcher,
        // and dispatcher11 holds viewableHandler, a FullscreenDispatcher.
        dispatcher2 = registry.bufferHandler;
        dispatcher9 = registry.seekHandler;
        dispatcher11 = registry.viewableHandler;
        dispatcher12 = registry.lifecycleHandler;
        ErrorReporter reporter2 = new ErrorReporter(context, lifecycleDispatcher);
        // Built for its constructor only; no reference is kept.
        new OmsdkAdController(view, version, appContext, dispatcher2, dispatcher9, dispatcher11, dispatcher12, reporter2, lifecycleDispatcher);

        // Create the main AdPlaybackController
        PrimaryHandler sourceProvider = ((HandlerChain) task.owner).primarySource;
        registry = (HandlerRegistry) task.target;
        handler1 = registry.positionHandler;
        dispatcher2 = registry.bufferHandler;
        AdEventDispatcher secondaryAdEvents = ((HandlerRegistry) task.state).bufferHandler;
        dispatcher14 = registry.captionsHandler;
        SeekDispatcher dispatcher15 = registry.fullscreenHandler;
        ViewableDispatcher dispatcher16 = registry.muteHandler;
        dispatcher11 = registry.viewableHandler;
        dispatcher12 = registry.lifecycleHandler;
        CastDispatcher dispatcher17 = registry.errorHandler;
        // Device details collected from the context and handed to the ad controller.
        DeviceInfo deviceInfo = MiscUtils.collectDeviceInfo(context);
        // The four AdsFactory results are unpacked here only to feed the ad controller.
        LocalAssetWebViewClient assetWebViewClient = (LocalAssetWebViewClient) components.c;
        PlayerSetupBridge playerSetupBridge = (PlayerSetupBridge) components.d;
        TokenSource appConfigDto = (TokenSource) components.f;
        CueBridge cueBridge = (CueBridge) components.g;
        ControlsDispatcher controlsDispatcher = ((HandlerRegistry) task.target).setupHandler;
        // Central object of the graph: it receives the primary buffer, captions, viewable,
        // lifecycle, error and setup handlers, the tracker, bridges, the cast connector, the
        // related feed and the adapter. IMA, the DAI bridge and the layer manager below all take
        // it as an argument, so it must be built before them.
        AdPlaybackController adPlaybackController = new AdPlaybackController(
                context, lifecycle, handler, player,
                view, config, dispatcher2, dispatcher14,
                dispatcher11, dispatcher12, dispatcher17,
                tracker, executor, deviceInfo,
                assetWebViewClient, wrapper, playerSetupBridge,
                listener, helper, provider,
                reporter, holder2, appConfigDto,
                facebookConfig, cueBridge, controls,
                controlsDispatcher, feedManager, connector,
                adapter
        );

        // Shares the tracker with the ad controller and is needed only by the media player
        // controller.
        PlayerStateManager stateManager = new PlayerStateManager(context, view, handler, tracker);
        registry = (HandlerRegistry) task.target;
        dispatcher2 = registry.bufferHandler;
        controlsDispatcher = registry.setupHandler;
        // Uses the primary buffer and setup handlers plus the listener's tracker; only ImaBridge
        // takes it afterwards.
        ExoMediaPlayerController playerController = new ExoMediaPlayerController(
                context, lifecycle, view, handler, tracker,
                settings, dispatcher2, controlsDispatcher,
                stateManager, listener.tracker
        );

        // Initialize IMA if available
        if (com.longtailvideo.jwplayer.utils.OptionalModule.IMA.isAvailable()) {
            // Tag 9 wrapper around the playlist adapter, made only for ImaBridge.
            TaggedWrapper wrapper2a = new TaggedWrapper(adapter, 9);
            JsonMapper jsonMapper6 = new JsonMapper(6);
            VastTagParser vastTagParser2 = new VastTagParser();
            // The tracker receives the ad layout and the running API level.
            WebViewTracker webTracker = new WebViewTracker(layout, Build.VERSION.SDK_INT);
            registry = (HandlerRegistry) task.target;
            ViewableDispatcher viewableDispatcher = registry.muteHandler;
            AdEventDispatcher adEventDispatcher2 = registry.bufferHandler;
            // Reached only when the IMA module is available, so IMA SDK classes are touched only
            // then.
            ImaSdkFactory factory = ImaSdkFactory.getInstance();
            // No reference is kept; ImaBridge ties the IMA SDK to the player, both controllers and
            // the shared setup listener in its constructor.
            new ImaBridge(context, lifecycle, player, handler, provider, layout, wrapper2a, webTracker, playerController, adPlaybackController, viewableDispatcher, adEventDispatcher2, jsonMapper6, vastTagParser2, factory, setupListener);

            // Initialize IMA DAI bridge
            jsonMapper = new JsonMapper(5);
            registry = (HandlerRegistry) task.target;
            PlaybackEventHandler handler3 = registry.positionHandler;
            PlaylistEventDispatcher playlistDispatcher = registry.captionsHandler;
            SetupEventDispatcher dispatcher18 = registry.lifecycleHandler;
            // Also kept by no local; it shares the ad controller, adapter and scope with the rest
            // of the graph.
            new ImaDaiJsBridge(
                    layout, player, handler, context, lifecycle,
                    adPlaybackController, provider, handler3,
                    playlistDispatcher, scope, adapter, jsonMapper, dispatcher18
            );
        }

        registry = (HandlerRegistry) task.target;
        dispatcher2 = registry.bufferHandler;
        dispatcher12 = registry.lifecycleHandler;
        // Built last, after the ad controller and with the primary buffer and lifecycle handlers,
        // whether or not IMA was set up.
        new WebViewLayerManager(player, adPlaybackController, dispatcher2, dispatcher12);

        // A new holder with code 25 carrying the controller and adapter; it is separate from
        // holder2, which wraps the reporter.
        return new ComponentHolder(25, adPlaybackController, adapter);
    }

}
