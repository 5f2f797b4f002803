/*
 * Hosts the player inside a FrameLayout. The constructor inflates the layout, builds a
 * PlayerConfig and finds the controls container, while getPlayer builds the whole player the first
 * time it is called and caches it in player. That build binds a web view to one source handler per
 * event kind, each feeding a primary and a secondary dispatcher that are gathered into two
 * HandlerRegistry objects. PlayerFactory then creates the core, and accessibility, UI state,
 * thumbnail, chapter, PipController and viewability helpers are subscribed to those dispatchers.
 * Everything hangs off the view's Context, which must be a LifecycleOwner, and most callbacks go
 * through one Handler bound to the calling thread.
 */
package com.jwplayer.pub.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.a1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.android.volley.RequestQueue;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jwplayer.api.playlist.parser.PlaylistItemConverter;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.ui.PrivateLifecycleObserverChh;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.PlaybackStateRelay;
import com.longtailvideo.jwplayer.core.events.AdEvent;
import com.longtailvideo.jwplayer.core.events.AudioEvent;
import com.longtailvideo.jwplayer.core.events.BufferEvent;
import com.longtailvideo.jwplayer.core.events.CaptionsEvent;
import com.longtailvideo.jwplayer.core.events.CastEvent;
import com.longtailvideo.jwplayer.core.events.ControlsEvent;
import com.longtailvideo.jwplayer.core.events.FullscreenEvent;
import com.longtailvideo.jwplayer.core.events.LevelsEvent;
import com.longtailvideo.jwplayer.core.events.MetaEvent;
import com.longtailvideo.jwplayer.core.events.PanelEvent;
import com.longtailvideo.jwplayer.core.events.PlayEvent;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;
import com.longtailvideo.jwplayer.core.events.SeekEvent;
import com.longtailvideo.jwplayer.core.events.SetupEvent;
import com.longtailvideo.jwplayer.core.events.MenuEvent;
import com.longtailvideo.jwplayer.core.events.ViewableEvent;
import com.longtailvideo.jwplayer.core.events.VolumeEvent;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.utils.OptionalModule;
import com.sydarix.tvaplus.R;

import player.ui.AdPauseController;
import player.ui.UiComponentRegistry;

import install.PlayerHost;

import app.player.events.PlayerEventBridge;

import player.bridge.ButtonClickBridge;

import app.carousel2.DispatchRunnable;

import captions.CaptionTrackInfo;

import cast.CastSupport;

import compat.AccessibilityTimeouts;

import app.player.model.ConfigBuilder;
import app.player.model.PlayerConfig;

import app.events.PlayerCallbacks;
import app.events.PlayerStateTracker;
import app.events.AdPlaybackController;
import app.events.PlayerFactory;
import app.events.PlaylistJsBridge;
import app.events.WebPlayerProvider;

import metadata2.ListenerSet2;
import metadata2.PlayerSwapper;
import metadata2.TimelineCueListener;

import app.events2.AdEventDispatcher;
import app.events2.AudioTrackDispatcher;
import app.events2.BufferDispatcher;
import app.events2.SeekRangeDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.MetadataEventHandler;
import app.events2.MuteVolumeDispatcher;
import app.events2.OpenCloseDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.LevelsDispatcher;
import app.events2.ItemStateDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SetupEventDispatcher;
import app.events2.ViewableDispatcher;
import app.events2.PlaylistEventDispatcher;
import app.events2.WidgetDispatcher;

import dispatch.EventListener2;

import handlers.EventRegistration;
import handlers.MetadataRegistration;
import handlers.PlaybackRegistration;
import handlers.QualityRegistration;
import handlers.SourceEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.PlayerLifecycleListener;

import analytics.LoadTrackerFactory;

import network.Intrinsics;

import app.ads.events.AdEventParser;
import app.ads.events.AudioEventParser;
import app.ads.events.EventFactory;
import app.ads.events.HandlerRegistry;
import app.ads.events.HandlerChain;
import app.ads.events.MetadataEventFactory;
import app.ads.events.PlaylistEventFactory;
import parsing.QualityEventFactory;

import pip.PipController;

import app.captions.WebVttParser;
import app.captions.ThumbnailManager;

import app.chapters.ChapterController;

import holders.ComponentHolder;
import com.player.core.ui.view.fullscreen.state.FullscreenViewHolder;

import startup.PostedAction;

import adapter.PlayerAdapter;

import app.wrapper.TaggedWrapper;

import app.ads.Task;


import app.util2.MiscUtils;

import app.player3.VisibilityController;

import webview.PlayerWebView;

/**
 * View component that renders the JW Player UI.
 */
public class JWPlayerView extends FrameLayout {

    public static final int INITIAL_STATE = 0;

    /**
     * The player engine, built by getPlayer (the property callers read).
     */
    PlayerEventBridge player;

    /**
     * The configuration object for the player.
     */
    public final PlayerConfig playerConfig;

    /**
     * The container with video controls.
     */
    public final ControlsContainerView controlsContainer;

    /**
     * Constructor used when the player view is inflated from a layout.
     *
     * @param context The parent context, under which the player will be instantiated
     * @param attrs   The layout attributes
     */
    public JWPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before findViewById below, or the controls
        // container lookup returns null.
        View.inflate(context, R.layout.jwplayerview, this);

        // A fresh ConfigBuilder with nothing set on it; getPlayer later passes this same object to
        // PlayerFactory.
        playerConfig = (new ConfigBuilder()).build();
        // The cast throws ClassCastException if the layout's jw_controls_container view is of
        // another type.
        controlsContainer = (ControlsContainerView) findViewById(R.id.jw_controls_container);

        setBackgroundColor(Color.BLACK);
    }

    /**
     * Returns the cached bridge or builds it; building also touches state outside this view: the
     * PlayerHost singleton, the static Play Services cache, the static accessible hide delay and
     * observers on the host Lifecycle.
     */
    public PlayerEventBridge getPlayer() {
        // Lazy build: once player is set, each later call returns the same bridge and nothing
        // below runs again.
        final PlayerEventBridge playerEventBridge = this.player;

        if (playerEventBridge != null) {
            return playerEventBridge;
        }

        final Context context = getContext();
        // The view's Context must implement LifecycleOwner, such as a ComponentActivity, or this
        // cast throws ClassCastException; its Lifecycle is reused below for every observer.
        final LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
        // findViewById returns null if the layout lacks jw_ads_ui_container, and that value is
        // what PlayerFactory receives as the ads container.
        final ViewGroup adsContainer = (ViewGroup) findViewById(R.id.jw_ads_ui_container);
        Context applicationContext = context.getApplicationContext();
        // Built on the application context; this one PlayerWebView is handed to every source
        // handler below and to PlayerFactory.
        PlayerWebView playerWebView = new PlayerWebView(applicationContext);
        PlayerConfig playerConfig = this.playerConfig;
        PlayerLifecycleListener playerLifecycleListener = new PlayerLifecycleListener();

        // Cast is only offered when the module is present and Play Services are available (result cached)
        int castAvailable;
        if (OptionalModule.CHROMECAST.isAvailable()) {
            // CastSupport.playServicesAvailable is a static cache where null means not yet
            // checked.
            Boolean playServicesAvailable = CastSupport.playServicesAvailable;
            // On the first check the answer is stored as true only when
            // isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS; later calls, from
            // any view in the process, read the stored Boolean without asking Play Services again.
            if (playServicesAvailable != null ? playServicesAvailable.booleanValue()
                    : (CastSupport.playServicesAvailable = Boolean.valueOf(GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == 0)).booleanValue()) {
                castAvailable = 1;
            } else {
                castAvailable = 0;
            }
        } else {
            castAvailable = 0;
        }
        // Checked apart from module and Play Services availability; any one of the three failing
        // leaves castContext and mediaRouter null.
        boolean castDisabled = MiscUtils.isCastDisabled();
        // Stays null; it only serves as the fallback when the cast session manager is chosen
        // further down.
        SessionManager sessionManager = null;
        CastContext castContext;
        MediaRouter mediaRouter;
        // Example: module present and Play Services available (castAvailable = 1) but
        // isCastDisabled true gives castContext = null and mediaRouter = null, and those nulls go
        // on to PlayerFactory and UiComponentRegistry.
        if (!castDisabled && CastSupport.isAvailable(context) && castAvailable != 0) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            mediaRouter = null;
            castContext = null;
        }

        // Slot 0 of each two-element array is the primary dispatcher and slot 1 the secondary;
        // each source handler gets the whole array, while primaryEventRegistry is built from the
        // slot 0 objects and secondaryEventRegistry from the slot 1 objects.
        MetadataEventHandler[] metadataDispatchers = new MetadataEventHandler[2];
        ControlsDispatcher[] controlsDispatchers = new ControlsDispatcher[2];
        CaptionsDispatcher[] captionsDispatchers = new CaptionsDispatcher[2];
        BufferDispatcher[] bufferDispatchers = new BufferDispatcher[2];
        AudioTrackDispatcher[] audioDispatchers = new AudioTrackDispatcher[2];
        PlaybackEventHandler[] playbackDispatchers = new PlaybackEventHandler[2];
        PlaylistEventDispatcher[] playlistDispatchers = new PlaylistEventDispatcher[2];
        AdEventDispatcher[] adDispatchers = new AdEventDispatcher[2];
        // new Handler() binds to the calling thread's Looper, so getPlayer must run on a thread
        // that has one, normally the main thread; most dispatchers and posted callbacks below use
        // this handler.
        Handler handler = new Handler();
        // Raw list handed to the HandlerChain, PlayerFactory and UiComponentRegistry; whatever it
        // holds when the final loop runs is posted the finished PlayerEventBridge.
        ArrayList playerListeners = new ArrayList<>();
        // Also given to PlayerFactory and later stored as UiComponentRegistry.playlistStore.
        SeekRangeDispatcher callbackScheduler = new SeekRangeDispatcher(handler);

        Looper mainLooper = context.getMainLooper();
        // Unlike handler, this one always targets the main looper whatever thread getPlayer runs
        // on; only the load tracker chain uses it.
        Handler mainHandler = new Handler(mainLooper);
        Task task = new Task(mainHandler);
        LoadTrackerFactory loadTrackerFactory = new LoadTrackerFactory(task);
        // Fully qualified common.EventListener; the same loadTracker is passed to both
        // PlayerFactory and PlayerEventBridge.
        common.EventListener loadTracker = new common.EventListener(loadTrackerFactory);

        Context applicationContext2 = context.getApplicationContext();

        WebPlayerProvider webPlayerProvider = new WebPlayerProvider(applicationContext2, playerWebView);

        final ButtonClickBridge buttonClickBridge = new ButtonClickBridge();
        // The handler map must exist before the bridge reaches PlayerFactory; it starts empty.
        buttonClickBridge.handlers = new HashMap<>();

        // Each event type gets a primary and a secondary dispatcher
        AdEventDispatcher adDispatcher = new AdEventDispatcher(handler);
        adDispatchers[0] = adDispatcher;
        // Both ad dispatchers share the one handler; the slot 1 instance is kept in adDispatcher2
        // for the second registry.
        AdEventDispatcher adDispatcher2 = adDispatchers[1] = new AdEventDispatcher(handler);
        // Builds the ad source handler from the web view, the name string, an AdEventParser and
        // the AdEvent type, and gives it both ad dispatchers.
        SourceEventHandler adsHandler = MiscUtils.createEventHandler(handler, playerWebView, "AdvertisingEventHandler",
                new AdEventParser(), AdEvent.class, adDispatchers);

        PlaylistEventDispatcher playlistDispatcher = playlistDispatchers[0] = new PlaylistEventDispatcher(handler);
        PlaylistEventDispatcher playlistDispatcher2 = playlistDispatchers[1] = new PlaylistEventDispatcher(handler);
        // Each source that parses playlist items gets its own PlaylistItemConverter from
        // createDefaultConfig; the related registration and PlaylistJsBridge get separate ones
        // further down.
        PlaylistItemConverter playlistItemConverter = MiscUtils.createDefaultConfig();
        SourceEventHandler listsHandler = MiscUtils.createEventHandler(handler, playerWebView, "PlaylistEventHandler",
                new PlaylistEventFactory(playlistItemConverter, 0), PlaylistEvent.class, playlistDispatchers);

        // Both playback handlers, like the metadata handlers and seek dispatchers, take the slot 0
        // playlist and ad dispatchers, even the instance placed in slot 1.
        PlaybackEventHandler playerEventHandler = playbackDispatchers[0] =
                new PlaybackEventHandler(handler, playlistDispatcher, adDispatcher);
        PlaybackEventHandler playerEventHandler2 = playbackDispatchers[1] =
                new PlaybackEventHandler(handler, playlistDispatcher, adDispatcher);
        // Only the playback registration receives this w_2 object, through its cache field.
        com.bumptech.glide.load.engine.w_2 playbackCache = new com.bumptech.glide.load.engine.w_2(9);
        EventFactory playbackEventFactory = new EventFactory(6);
        // Playback, metadata and quality use dedicated registration classes that take an extra new
        // Handler() besides the shared one; like handler, it binds to the calling thread.
        PlaybackRegistration playbackRegistration = new PlaybackRegistration(new Handler(), handler, playerWebView,
                "PlaybackEventHandler", PlayerEvent.class, playbackEventFactory, playbackDispatchers);
        // Assigned after construction, so the registration's constructor runs with cache still
        // unset.
        playbackRegistration.cache = playbackCache;

        AudioTrackDispatcher audioTrackDispatcher = audioDispatchers[0] = new AudioTrackDispatcher(handler);
        AudioTrackDispatcher audioTrackDispatcher2 = audioDispatchers[1] = new AudioTrackDispatcher(handler);
        SourceEventHandler audioHandler = MiscUtils.createEventHandler(handler, playerWebView, "AudioEventHandler",
                new AudioEventParser(), AudioEvent.class, audioDispatchers);

        BufferDispatcher bufferDispatcher = bufferDispatchers[0] = new BufferDispatcher(handler);
        BufferDispatcher bufferDispatcher2 = bufferDispatchers[1] = new BufferDispatcher(handler);
        SourceEventHandler bufferHandler = MiscUtils.createEventHandler(handler, playerWebView, "BufferEventHandler",
                new EventFactory(0), BufferEvent.class, bufferDispatchers);

        CaptionsDispatcher captionsDispatcher = captionsDispatchers[0] = new CaptionsDispatcher(handler);
        CaptionsDispatcher captionsDispatcher2 = captionsDispatchers[1] = new CaptionsDispatcher(handler);
        SourceEventHandler captionsHandler = MiscUtils.createEventHandler(handler, playerWebView, "CaptionsEventHandler",
                new EventFactory(1), CaptionsEvent.class, captionsDispatchers);

        ControlsDispatcher controlsDispatcher = controlsDispatchers[0] = new ControlsDispatcher(handler);
        ControlsDispatcher controlsDispatcher2 = controlsDispatchers[1] = new ControlsDispatcher(handler);
        SourceEventHandler controlsHandler = MiscUtils.createEventHandler(handler, playerWebView, "ControlsEventHandler",
                new EventFactory(3), ControlsEvent.class, controlsDispatchers);

        MetadataEventHandler metadataEventHandler = metadataDispatchers[0] =
                new MetadataEventHandler(handler, playlistDispatcher, adDispatcher);
        MetadataEventHandler metadataEventHandler2 = metadataDispatchers[1] =
                new MetadataEventHandler(handler, playlistDispatcher, adDispatcher);
        MetadataEventFactory metadataEventFactory = new MetadataEventFactory();
        MetadataRegistration metadataRegistration = new MetadataRegistration(new Handler(), handler, playerWebView,
                "MetadataEventHandler", MetaEvent.class, metadataEventFactory, metadataDispatchers);

        LevelsDispatcher qualityDispatcher = new LevelsDispatcher(handler);
        LevelsDispatcher qualityDispatcher2 = new LevelsDispatcher(handler);
        // From here the arrays are filled after the dispatchers are built, in the same order:
        // element 0 goes to the first registry, element 1 to the second.
        LevelsDispatcher[] qualityDispatchers = {qualityDispatcher, qualityDispatcher2};
        QualityEventFactory qualityEventFactory = new QualityEventFactory();
        QualityRegistration qualityRegistration = new QualityRegistration(new Handler(), handler, playerWebView,
                "QualityEventHandler", LevelsEvent.class, qualityEventFactory, qualityDispatchers);

        ItemStateDispatcher relatedDispatcher = new ItemStateDispatcher(handler);
        ItemStateDispatcher relatedDispatcher2 = new ItemStateDispatcher(handler);
        ItemStateDispatcher[] relatedDispatchers = {relatedDispatcher, relatedDispatcher2};
        PlaylistItemConverter playlistItemConverter2 = MiscUtils.createDefaultConfig();
        PlaylistEventFactory playlistEventFactory2 = new PlaylistEventFactory(playlistItemConverter2, 1);
        // EventRegistration takes a trailing key as well, here "related", as do the sharing and
        // pip registrations below.
        EventRegistration relatedRegistration = new EventRegistration(new Handler(), handler, playerWebView,
                "RelatedEventHandler", PlayEvent.class, playlistEventFactory2, relatedDispatchers, "related");

        WidgetDispatcher widgetDispatcher = new WidgetDispatcher(handler);
        WidgetDispatcher widgetDispatcher2 = new WidgetDispatcher(handler);
        WidgetDispatcher[] widgetDispatchers = {widgetDispatcher, widgetDispatcher2};
        // Sharing events arrive as MenuEvent and go to WidgetDispatcher; pip events below arrive
        // as PanelEvent and go to OpenCloseDispatcher.
        EventFactory sharingEventFactory = new EventFactory(9);
        EventRegistration sharingRegistration = new EventRegistration(new Handler(), handler, playerWebView,
                "SharingEventHandler", MenuEvent.class, sharingEventFactory, widgetDispatchers, "sharing");

        OpenCloseDispatcher openCloseDispatcher = new OpenCloseDispatcher(handler);
        OpenCloseDispatcher openCloseDispatcher2 = new OpenCloseDispatcher(handler);
        OpenCloseDispatcher[] openCloseDispatchers = {openCloseDispatcher, openCloseDispatcher2};
        EventFactory pipEventFactory = new EventFactory(5);
        EventRegistration pipRegistration = new EventRegistration(new Handler(), handler, playerWebView,
                "PipEventHandler", PanelEvent.class, pipEventFactory, openCloseDispatchers, "pip");

        // As with the playback handlers, both seek dispatchers get the slot 0 playlist and ad
        // dispatchers.
        SeekDispatcher seekDispatcher = new SeekDispatcher(handler, playlistDispatcher, adDispatcher);
        SeekDispatcher seekDispatcher2 = new SeekDispatcher(handler, playlistDispatcher, adDispatcher);
        SeekDispatcher[] seekDispatchers = {seekDispatcher, seekDispatcher2};
        SourceEventHandler seekHandler = MiscUtils.createEventHandler(handler, playerWebView, "SeekEventHandler",
                new EventFactory(8), SeekEvent.class, seekDispatchers);

        ViewableDispatcher viewableDispatcher = new ViewableDispatcher(handler);
        ViewableDispatcher viewableDispatcher2 = new ViewableDispatcher(handler);
        ViewableDispatcher[] viewableDispatchers = {viewableDispatcher, viewableDispatcher2};
        SourceEventHandler viewableHandler = MiscUtils.createEventHandler(handler, playerWebView,
                "ViewabilityEventHandler", new EventFactory(10), ViewableEvent.class, viewableDispatchers);

        MuteVolumeDispatcher muteVolumeDispatcher = new MuteVolumeDispatcher(handler);
        MuteVolumeDispatcher muteVolumeDispatcher2 = new MuteVolumeDispatcher(handler);
        MuteVolumeDispatcher[] muteVolumeDispatchers = {muteVolumeDispatcher, muteVolumeDispatcher2};
        SourceEventHandler volumeEventHandler = MiscUtils.createEventHandler(handler, playerWebView,
                "VolumeEventHandler", new EventFactory(11), VolumeEvent.class, muteVolumeDispatchers);

        SetupEventDispatcher setupEventDispatcher = new SetupEventDispatcher(handler);
        SetupEventDispatcher setupEventDispatcher2 = new SetupEventDispatcher(handler);
        SetupEventDispatcher[] setupEventDispatchers = {setupEventDispatcher, setupEventDispatcher2};
        // Setup events are bound under the name GeneralEventHandler and fullscreen events below
        // under ResizeEventHandler; the strings are passed as given and need not match the
        // dispatcher class names.
        SourceEventHandler setupHandler = MiscUtils.createEventHandler(handler, playerWebView, "GeneralEventHandler",
                new EventFactory(4), SetupEvent.class, setupEventDispatchers);

        FullscreenDispatcher fullscreenDispatcher = new FullscreenDispatcher(handler);
        FullscreenDispatcher fullscreenDispatcher2 = new FullscreenDispatcher(handler);
        FullscreenDispatcher[] fullscreenDispatchers = {fullscreenDispatcher, fullscreenDispatcher2};
        SourceEventHandler fullscreenHandler = MiscUtils.createEventHandler(handler, playerWebView,
                "ResizeEventHandler", new EventFactory(7), FullscreenEvent.class, fullscreenDispatchers);

        CastDispatcher castDispatcher = new CastDispatcher(handler);
        CastDispatcher castDispatcher2 = new CastDispatcher(handler);
        CastDispatcher[] castDispatchers = {castDispatcher, castDispatcher2};
        SourceEventHandler castHandler = MiscUtils.createEventHandler(handler, playerWebView, "CastEventHandler",
                new EventFactory(2), CastEvent.class, castDispatchers);

        // HandlerChain takes the eighteen source handlers in a fixed order plus playerListeners;
        // schedulerTask.owner is later cast to HandlerChain and its primarySource to
        // PlaybackRegistration.
        HandlerChain handlerSet = new HandlerChain(adsHandler, listsHandler, playbackRegistration, audioHandler,
                bufferHandler, captionsHandler, controlsHandler, metadataRegistration, qualityRegistration,
                relatedRegistration, sharingRegistration, pipRegistration, seekHandler, viewableHandler,
                volumeEventHandler, setupHandler, fullscreenHandler, castHandler, playerListeners);

        // Argument order must match HandlerRegistry's fields, whose names do not match their
        // contents: judging by the casts below, lifecycleHandler holds the setup dispatcher,
        // bufferHandler the ad one, captionsHandler the playlist one, positionHandler the playback
        // one, fullscreenHandler the seek one, qualityHandler the open/close one, muteHandler the
        // viewable one and errorHandler the cast one.
        HandlerRegistry primaryEventRegistry = new HandlerRegistry(
                adDispatcher,
                playlistDispatcher,
                playerEventHandler,
                audioTrackDispatcher,
                bufferDispatcher,
                captionsDispatcher,
                controlsDispatcher,
                metadataEventHandler,
                qualityDispatcher,
                relatedDispatcher,
                widgetDispatcher,
                openCloseDispatcher,
                seekDispatcher,
                viewableDispatcher,
                muteVolumeDispatcher,
                setupEventDispatcher,
                fullscreenDispatcher,
                castDispatcher);

        // Same order as the registry above, built only from the slot 1 dispatchers, so each
        // secondary dispatcher sits at the matching field.
        HandlerRegistry secondaryEventRegistry = new HandlerRegistry(
                adDispatcher2,
                playlistDispatcher2,
                playerEventHandler2,
                audioTrackDispatcher2,
                bufferDispatcher2,
                captionsDispatcher2,
                controlsDispatcher2,
                metadataEventHandler2,
                qualityDispatcher2,
                relatedDispatcher2,
                widgetDispatcher2,
                openCloseDispatcher2,
                seekDispatcher2,
                viewableDispatcher2,
                muteVolumeDispatcher2,
                setupEventDispatcher2,
                fullscreenDispatcher2,
                castDispatcher2);

        // schedulerTask.target and schedulerTask.state are cast to HandlerRegistry and owner to
        // HandlerChain further down; anything else stored there would throw ClassCastException at
        // those casts.
        Task schedulerTask = new Task(handlerSet, 3, primaryEventRegistry, secondaryEventRegistry);
        ListenerSet2 listenerSet2 = new ListenerSet2();
        // CopyOnWriteArraySet lets listeners be added or removed while the set is iterated, and
        // ignores duplicates.
        listenerSet2.listeners = new CopyOnWriteArraySet<>();

        TimelineCueListener timelineCueListener = new TimelineCueListener();
        timelineCueListener.listeners = new CopyOnWriteArraySet<>();
        // Added before PlayerFactory.create, so the cue listener is already in the list the
        // factory receives.
        playerListeners.add(timelineCueListener);

        // This same ExoPlayerSettingImpl goes to both PlayerFactory and PlayerEventBridge.
        ExoPlayerSettingImpl exoPlayerSetting2 = new ExoPlayerSettingImpl();

        com.airbnb.lottie.animation.content.c_2 animationHelper = new com.airbnb.lottie.animation.content.c_2(8);

        // Same object as controlsContainer; passed to PlayerFactory and later to controlsTask.
        ControlsContainerView controlsContainerView2 = this.getControlsContainer();

        // Argument order must match PlayerFactory.create's parameters; castContext and mediaRouter
        // may be null here when cast is off.
        ComponentHolder playerResult = PlayerFactory.create(
                context,
                lifecycleOwner.getLifecycle(),
                playerConfig,
                this,
                adsContainer,
                playerWebView,
                webPlayerProvider,
                buttonClickBridge,
                loadTracker,
                listenerSet2,
                exoPlayerSetting2,
                animationHelper,
                schedulerTask,
                castContext,
                mediaRouter,
                handler,
                timelineCueListener,
                controlsContainerView2,
                playerListeners,
                callbackScheduler);

        // The result's playerProvider is cast to AdPlaybackController and its playerState to
        // PlayerAdapter. Any other type throws ClassCastException here and below.
        AdPlaybackController playerCore = (AdPlaybackController) playerResult.primary;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        String instanceKey = MiscUtils.getInstanceKey();
        PlayerHost analyticsSession;
        // Locks on the class so two views building at once still create one PlayerHost; only the
        // first caller's context, lifecycle and instance key are used, and later views reuse that
        // host as is.
        synchronized (PlayerHost.class) {
            if (PlayerHost.instance == null) {
                PlayerHost.instance = new PlayerHost(context, lifecycle, instanceKey);
            }
            analyticsSession = PlayerHost.instance;
        }
        PlayerStateTracker playbackController = playerCore.playerModel;
        FullscreenViewHolder mediaSessionTracker = playerCore.mediaSessionTracker;
        PlaylistItemConverter playlistItemConverter3 = MiscUtils.createDefaultConfig();
        PlayerCallbacks eventBridge = playerCore.playerApi.commands;
        new PlaylistJsBridge(handler, playerWebView, eventBridge, playlistItemConverter3);

        Lifecycle viewabilityLifecycle = lifecycleOwner.getLifecycle();
        SetupEventDispatcher primarySetupDispatcher = ((HandlerRegistry) schedulerTask.target).lifecycleHandler;
        AdEventDispatcher primaryAdDispatcher = ((HandlerRegistry) schedulerTask.target).bufferHandler;
        // VisibilityController gets this view, the core and target's setup and ad dispatchers; its
        // visibilityListeners list receives both viewable dispatchers further down.
        VisibilityController viewabilityTracker = new VisibilityController(viewabilityLifecycle, handler, this, playerCore,
                primarySetupDispatcher, primaryAdDispatcher);
        SeekDispatcher primarySeekDispatcher = ((HandlerRegistry) schedulerTask.target).fullscreenHandler;
        PlaybackEventHandler primaryPlaybackDispatcher = ((HandlerRegistry) schedulerTask.target).positionHandler;
        PlaylistEventDispatcher primaryPlaylistDispatcher =
                ((HandlerRegistry) schedulerTask.target).captionsHandler;
        // playerResult.secondary is read as PlayerAdapter here and again for the PlayerSwapper.
        PlayerAdapter playerStateSource = (PlayerAdapter) playerResult.secondary;
        // Combines target's seek, playback and playlist dispatchers with the adapter, and joins
        // playerListeners so it is also posted the finished bridge.
        PlaybackStateRelay playbackStateRelay = new PlaybackStateRelay(primarySeekDispatcher,
                primaryPlaybackDispatcher, primaryPlaylistDispatcher, playerStateSource);
        playerListeners.add(playbackStateRelay);

        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService("accessibility");
        Lifecycle accessibilityLifecycle = lifecycleOwner.getLifecycle();
        PlaybackEventHandler playbackDispatcher = ((HandlerRegistry) schedulerTask.target).positionHandler;
        PlaylistEventDispatcher playlistEventDispatcher = ((HandlerRegistry) schedulerTask.target).captionsHandler;
        AdEventDispatcher adEventDispatcher = ((HandlerRegistry) schedulerTask.target).bufferHandler;
        CastDispatcher castEventDispatcher = ((HandlerRegistry) schedulerTask.target).errorHandler;
        // Every field is filled by hand right after construction; listeners and handler must be
        // set before any event or accessibility callback reaches the controller.
        AdPauseController accessibilityController = new AdPauseController();
        accessibilityController.listeners = new ArrayList<>();
        accessibilityController.handler = handler;
        accessibilityController.adEventSource = playbackDispatcher;
        accessibilityController.adTimeline = playlistEventDispatcher;
        accessibilityController.adPlayerState = adEventDispatcher;
        accessibilityController.adMediaState = castEventDispatcher;
        accessibilityController.accessibilityManager = accessibilityManager;
        // Runs only on API 29 and up. timeoutMillis is static, so the adjusted value applies to
        // every AdPauseController in the process. Each later build feeds the already
        // adjusted value back into adjust.
        if (Build.VERSION.SDK_INT >= 29) {
            AdPauseController.accessibleHideDelayMs =
                    AccessibilityTimeouts.adjust(accessibilityManager, AdPauseController.accessibleHideDelayMs);
        }
        // Attaches the controller to the host Lifecycle through the observer's player field.
        PrivateLifecycleObserverChh accessibilityObserver = new PrivateLifecycleObserverChh();
        accessibilityObserver.player = accessibilityController;
        accessibilityLifecycle.addObserver(accessibilityObserver);
        // Seeds the controller with the current accessibility state, since the listener added next
        // only reports later changes.
        accessibilityController.onAccessibilityStateChanged(accessibilityManager.isEnabled());
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityController);
        PlayerEvent playEvent = PlayerEvent.PLAY;
        // The controller hears play, error, pause and idle from the playback dispatcher, plus
        // playlist completion, ad break start and end, and cast; the UI state tracker below reuses
        // these same event constants.
        playbackDispatcher.addListener(playEvent, accessibilityController);
        PlayerEvent errorEvent = PlayerEvent.ERROR;
        playbackDispatcher.addListener(errorEvent, accessibilityController);
        PlayerEvent pauseEvent = PlayerEvent.PAUSE;
        playbackDispatcher.addListener(pauseEvent, accessibilityController);
        PlayerEvent idleEvent = PlayerEvent.IDLE;
        playbackDispatcher.addListener(idleEvent, accessibilityController);
        PlaylistEvent playlistCompleteEvent = PlaylistEvent.PLAYLIST_COMPLETE;
        playlistEventDispatcher.addListener(playlistCompleteEvent, accessibilityController);
        AdEvent adBreakStartEvent = AdEvent.AD_BREAK_START;
        adEventDispatcher.addListener(adBreakStartEvent, accessibilityController);
        AdEvent adBreakEndEvent = AdEvent.AD_BREAK_END;
        adEventDispatcher.addListener(adBreakEndEvent, accessibilityController);
        castEventDispatcher.addListener(CastEvent.CAST, accessibilityController);

        ViewableDispatcher primaryViewableDispatcher = ((HandlerRegistry) schedulerTask.target).muteHandler;
        // Unlike most wiring here, which uses only target's dispatchers, viewability feeds the
        // viewable dispatcher of both target and state.
        viewabilityTracker.visibilityListeners.add(primaryViewableDispatcher);
        ViewableDispatcher secondaryViewableDispatcher =
                ((HandlerRegistry) schedulerTask.state).muteHandler;
        viewabilityTracker.visibilityListeners.add(secondaryViewableDispatcher);

        // Read as EventListener2 so addListener can take any event constant; these are the same
        // target dispatchers the accessibility controller uses.
        EventListener2 setupDispatcher = ((HandlerRegistry) schedulerTask.target).lifecycleHandler;
        EventListener2 playbackEvents = ((HandlerRegistry) schedulerTask.target).positionHandler;
        EventListener2 playlistEvents = ((HandlerRegistry) schedulerTask.target).captionsHandler;
        EventListener2 adEvents = ((HandlerRegistry) schedulerTask.target).bufferHandler;
        // Fully qualified because app.events.PlayerStateTracker is already imported; postValue on
        // the next line only queues UNSET onto the main thread, so the LiveData value stays null
        // until that runs.
        app.player.ui.PlayerStateTracker uiStateTracker = new app.player.ui.PlayerStateTracker();
        (uiStateTracker.viewModel = new MutableLiveData()).postValue(UiState.UNSET);
        setupDispatcher.addListener(SetupEvent.SETUP_ERROR, uiStateTracker);
        SetupEvent setupEvent = SetupEvent.SETUP;
        setupDispatcher.addListener(setupEvent, uiStateTracker);
        playbackEvents.addListener(errorEvent, uiStateTracker);
        playbackEvents.addListener(playEvent, uiStateTracker);
        playbackEvents.addListener(pauseEvent, uiStateTracker);
        playbackEvents.addListener(idleEvent, uiStateTracker);
        // BUFFER reaches the UI state tracker but not the accessibility controller.
        playbackEvents.addListener(PlayerEvent.BUFFER, uiStateTracker);
        PlaylistEvent playlistItemEvent = PlaylistEvent.PLAYLIST_ITEM;
        playlistEvents.addListener(playlistItemEvent, uiStateTracker);
        playlistEvents.addListener(playlistCompleteEvent, uiStateTracker);
        adEvents.addListener(adBreakStartEvent, uiStateTracker);
        adEvents.addListener(adBreakEndEvent, uiStateTracker);

        EventListener2 itemEvents = ((HandlerRegistry) schedulerTask.target).captionsHandler;
        // ThumbnailManager needs its map, cue list, WebVttParser and context set before the first
        // PLAYLIST_ITEM, the only event it is registered for.
        ThumbnailManager playlistItemTracker = new ThumbnailManager();
        playlistItemTracker.thumbnails = new HashMap<>();
        playlistItemTracker.cues = new ArrayList<>();
        playlistItemTracker.parser = new WebVttParser();
        playlistItemTracker.context = context;
        itemEvents.addListener(playlistItemEvent, playlistItemTracker);

        // Volley queue obtained for this context and handed to ChapterController.
        RequestQueue requestQueue = Intrinsics.getRequestQueue(context);
        HandlerRegistry primaryRegistry = (HandlerRegistry) schedulerTask.target;
        EventListener2 progressPlaylistEvents = primaryRegistry.captionsHandler;
        EventListener2 progressSeekEvents = primaryRegistry.fullscreenHandler;
        EventListener2 progressSetupEvents = primaryRegistry.lifecycleHandler;
        TaggedWrapper progressHelper = new TaggedWrapper(10);
        // ChapterController is registered for playlist item, TIME, SEEK and SETUP events; its
        // three LiveData fields, request queue and parser are set before any registration.
        ChapterController progressTracker = new ChapterController();
        progressTracker.visibleLiveData = new MutableLiveData();
        progressTracker.titleLiveData = new MutableLiveData();
        progressTracker.chaptersLiveData = new MutableLiveData();
        progressTracker.requestQueue = requestQueue;
        progressTracker.parser = progressHelper;
        progressPlaylistEvents.addListener(playlistItemEvent, progressTracker);
        progressSeekEvents.addListener(SeekEvent.TIME, progressTracker);
        progressSeekEvents.addListener(SeekEvent.SEEK, progressTracker);
        progressSetupEvents.addListener(setupEvent, progressTracker);
        progressTracker.clearChapters();

        HandlerRegistry coordinatorPrimary = (HandlerRegistry) schedulerTask.target;
        HandlerRegistry coordinatorSecondary = (HandlerRegistry) schedulerTask.state;
        // Without a CastContext this falls back to sessionManager, which is null at this point.
        SessionManager castSessionManager = castContext != null ? castContext.getSessionManager() : sessionManager;
        // Go by the assigned objects rather than the field names: castManager gets the
        // ThumbnailManager, settingsStore the ChapterController, nextUpStore the core and
        // playlistStore the SeekRangeDispatcher.
        UiComponentRegistry uiStateCoordinator = new UiComponentRegistry();
        uiStateCoordinator.groupComponents = new HashMap<>();
        uiStateCoordinator.playerStateHolder = uiStateTracker;
        uiStateCoordinator.controlBarStore = coordinatorPrimary;
        uiStateCoordinator.centerControlsStore = coordinatorSecondary;
        uiStateCoordinator.nextUpStore = playerCore;
        uiStateCoordinator.handler = handler;
        uiStateCoordinator.adController = accessibilityController;
        uiStateCoordinator.pendingMenus = playerListeners;
        uiStateCoordinator.sessionManager = castSessionManager;
        uiStateCoordinator.playlistStore = callbackScheduler;
        uiStateCoordinator.settingsStore = progressTracker;
        // Joins playerListeners before its remaining fields are set; all of them are set before
        // the final loop posts the bridge.
        playerListeners.add(uiStateCoordinator);
        uiStateCoordinator.castManager = playlistItemTracker;
        uiStateCoordinator.mediaRouter = mediaRouter;
        // Posted rather than run now, so when getPlayer runs on the handler's own thread it
        // executes after this method returns.
        handler.post(new DispatchRunnable(uiStateCoordinator, 22));
        // Links the controls container, the handler, the coordinator and the lifecycle owner; the
        // resulting task is handed to PlayerEventBridge.
        Task controlsTask = new Task(controlsContainerView2, handler, uiStateCoordinator, lifecycleOwner);

        // Pairs the qualityHandler of target and state, which hold the open/close dispatchers the
        // pip registration feeds.
        OpenCloseDispatcher[] pipDispatchers = {((HandlerRegistry) schedulerTask.target).qualityHandler,
                ((HandlerRegistry) schedulerTask.state).qualityHandler};
        new Rational(42, 100);
        new Rational(23, 10);
        // The chain's primarySource is cast to PlaybackRegistration; PlayerEventBridge below reads
        // it the same way.
        PlaybackRegistration pipPlaybackHandler = (PlaybackRegistration) ((HandlerChain) schedulerTask.owner).primarySource;
        PlaybackEventHandler secondaryPlaybackDispatcher =
                ((HandlerRegistry) schedulerTask.state).positionHandler;
        AdEventDispatcher pipAdDispatcher = ((HandlerRegistry) schedulerTask.target).bufferHandler;
        Lifecycle pipLifecycle = lifecycleOwner.getLifecycle();
        // The controller is stored on the core as well as in pipController, and gets state's
        // playback dispatcher but target's ad dispatcher.
        PipController pipController = playerCore.pipController = new PipController(playerCore, uiStateCoordinator,
                playbackController, pipPlaybackHandler, secondaryPlaybackDispatcher, pipAdDispatcher, pipDispatchers,
                this, pipLifecycle);

        PlayerAdapter stateSource = (PlayerAdapter) playerResult.secondary;
        // The adapter is assigned before addListener so the swapper can reach it from its first
        // callback.
        PlayerSwapper stateListener = new PlayerSwapper();
        stateListener.adapter = stateSource;
        stateSource.addListener(stateListener);

        Lifecycle playerLifecycle = lifecycleOwner.getLifecycle();
        PlaybackRegistration playbackHandler = (PlaybackRegistration) ((HandlerChain) schedulerTask.owner).primarySource;
        ViewableDispatcher viewableEvents = ((HandlerRegistry) schedulerTask.target).muteHandler;
        HandlerRegistry secondary = (HandlerRegistry) schedulerTask.state;
        // Gets every dispatcher of the registry in state, plus target's viewable dispatcher and
        // the chain's playback registration; argument order must match the constructor.
        PlayerEventBridge playerEventBridge2 = new PlayerEventBridge(playerLifecycle, handler, playerCore,
                analyticsSession, playbackController, mediaSessionTracker, playbackStateRelay, listenerSet2,
                timelineCueListener, exoPlayerSetting2, animationHelper, loadTracker, viewabilityTracker,
                playbackHandler, viewableEvents, secondary.positionHandler, secondary.bufferHandler,
                secondary.captionsListHandler, secondary.castHandler, secondary.displayHandler,
                secondary.setupHandler, secondary.stateHandler, secondary.captionsHandler,
                secondary.mediaHandler, secondary.playlistHandler, secondary.controlBarHandler,
                secondary.qualityHandler, secondary.fullscreenHandler, secondary.muteHandler,
                secondary.seekHandler, secondary.lifecycleHandler, secondary.viewableHandler,
                secondary.errorHandler, uiStateCoordinator, controlsTask, pipController, stateListener);
        // Added after the bridge exists but before the loop, so it too is posted the bridge.
        playerListeners.add(playerLifecycleListener);
        // Posted on the shared handler like the coordinator's runnable, with the media session
        // tracker, this view, the context and the lifecycle owner.
        handler.post(new PostedAction(mediaSessionTracker, this, context, lifecycleOwner, 2));
        // Hand the new player to every registered listener on the handler thread
        for (CaptionTrackInfo.PlayerListener listener
                : (ArrayList<CaptionTrackInfo.PlayerListener>) playerListeners) {
            // Null entries are skipped; because of the unchecked cast, any element that is not a
            // CaptionTrackInfo.PlayerListener throws ClassCastException as the loop reaches it.
            if (listener != null) {
                // Each listener gets its own posted runnable in list order, so when getPlayer runs
                // on the handler's thread they all run after it returns.
                handler.post(new a1_2(20, listener, playerEventBridge2));
            }
        }
        // The cache is set only after everything is posted; a second call returns this bridge
        // without rebuilding.
        player = playerEventBridge2;
        return playerEventBridge2;
    }

    /**
     * @return Player UI control container.
     */
    public ControlsContainerView getControlsContainer() {
        return controlsContainer;
    }
}
