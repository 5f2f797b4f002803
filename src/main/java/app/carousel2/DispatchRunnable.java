package app.carousel2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.BackgroundEventListener;
import com.brightcove.player.network.DownloadManager;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.firebase.messaging.j0_2;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.CenterControlsView;
import com.sydarix.tvaplus.R;

import java.lang.reflect.Method;
import java.net.CookieManager;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.player.events.PlayerEventBridge;
import callbacks.Callback;
import chapters.ChapterManager;
import delayed.DelayedRunnable;
import eventsource.PlayerEventSource;
import handlers.BufferHandler;
import handlers.CaptionsHandler;
import handlers.DisplayHandler;
import handlers.ErrorHandler;
import handlers.FullscreenHandler;
import handlers.LifecycleHandler;
import handlers.MuteHandler;
import handlers.PositionHandler;
import handlers.SetupHandler;
import handlers.ViewableHandler;
import ui.list.BindingViewHolder;
import app.player3.ExoMediaPlayerController;
import observers.ListenerNotification;
import observers.ObservableSource;
import app.events.AdProgressPoller;
import playerstate.PlayerStore;
import playerstate.PlaylistModel;
import player.ui.AdPauseController;
import player.ui.CastMenuBridge;
import playerui.ControlsListener;
import player.ui.UiComponentRegistry;
import scheduling.WorkDispatcher;
import sessions.PlaybackSession;
import stores.HandlerStore;
import surface.PlayerStateManager;
import surface.VideoSurfaceHolder;
import tasks.DeferredTask;
import player.ui2.AdBreakViewModel;
import player.ui2.AudioTracksPresenter;
import player.ui2.AutoAdvancePresenter;
import player.ui2.CaptionsPresenter;
import player.ui2.CastPresenter;
import player.ui2.ControlsController;
import player.ui2.ControlsPresenter;
import player.ui2.ErrorViewModel;
import player.ui2.FullscreenPresenter;
import uicomponents.MenuObserver;
import player.ui2.MetadataPresenter;
import player.ui2.NextUpPresenter;
import player.ui2.NextUpPresenter2;
import player.ui2.PlaybackRatePresenter;
import player.ui2.PlayerViewModel;
import player.ui2.QualityPresenter;
import uicomponents.SubmenuPresenter;
import viewstate.PlayerStateHolder;
import app.view.util.ViewUtils;

/**
 * A Runnable that carries a type tag and one target. run() casts target to the class that tag
 * expects, so a target of any other class fails with ClassCastException. A tag with no case of its
 * own, including 24, any negative value and anything above 28, falls to the default branch and
 * must carry a Callback.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SeasonCarouselAdapter.onBindViewHolder$lambda$0((BindingViewHolder) this.target);
                return;
            case 1:
                ((androidx.activity.l_2) this.target).invalidateMenu();
                return;
            case 2:
                {
                    androidx.activity.k_2 holder = (androidx.activity.k_2) this.target;
                    // The pending runnable runs at most once and is then cleared, and a null field
                    // makes this a no-op. Clearing comes after run, so if run throws, the field
                    // stays set.
                    Runnable pending = holder.c;
                    if (pending != null) {
                        pending.run();
                        holder.c = null;
                    }
                    return;
                }
            case 3:
                androidx.activity.n_2.a((androidx.activity.n_2) this.target);
                return;
            case 4:
                androidx.activity.o_2.a((androidx.activity.o_2) this.target);
                return;
            case 5:
                DeferredTask.execute((DeferredTask) this.target);
                return;
            case 6:
                {
                    Activity activity = (Activity) this.target;
                    int compatFlag = androidx.core.app.k_2.a;
                    // A finishing activity is never recreated, and the task ends without effect.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 on, only the plain recreate is used, with no reflection.
                        if (sdkInt >= 28) {
                            Class recreatorClass = androidx.core.app.n_2.a;
                            activity.recreate();
                        } else {
                            Class recreatorClass = androidx.core.app.n_2.a;
                            boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                            Method hiddenMethod = androidx.core.app.n_2.f;
                            // Any failure on the reflective path ends in a plain recreate below.
                            fallback: {
                                // The reflective path is tried only when the members it needs were
                                // resolved. On API 26 and 27, hiddenMethod must be non-null, and
                                // on every level below 28 at least one of e or d must be non-null.
                                // Otherwise control drops straight to the plain recreate.
                                if ((!isApi26Or27 || hiddenMethod != null)
                                        && (androidx.core.app.n_2.e != null || androidx.core.app.n_2.d != null)) {
                                    Object firstArgument;
                                    Object invokeTarget;
                                    Application application;
                                    androidx.core.app.m_2 callbacks;
                                    // Both values read from the activity must be non-null. Either
                                    // one being null, or any throwable while reading them or
                                    // registering callbacks, abandons this path before anything
                                    // has been posted.
                                    try {
                                        firstArgument = androidx.core.app.n_2.c.get(activity);
                                        if (firstArgument == null) {
                                            break fallback;
                                        }
                                        invokeTarget = androidx.core.app.n_2.b.get(activity);
                                        if (invokeTarget == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        callbacks = new androidx.core.app.m_2(activity);
                                        // callbacks is registered before the recreate so it is
                                        // already attached while the activity is torn down and
                                        // rebuilt. The post in the finally block later receives
                                        // both the application and callbacks, so every
                                        // registration here is paired with that post.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                    } catch (Throwable e) {
                                        break fallback;
                                    }
                                    Handler handler = androidx.core.app.n_2.g;
                                    try {
                                        // This is posted rather than run inline, so it executes on
                                        // handler's thread after this call returns. It runs ahead
                                        // of the post in the finally block because posts to one
                                        // handler run in order.
                                        handler.post(new androidx.appcompat.widget.j_2(callbacks, firstArgument, 2));
                                        try {
                                            if (sdkInt != 26 && sdkInt != 27) {
                                                activity.recreate();
                                            } else {
                                                // API 26 and 27 invoke hiddenMethod with nine
                                                // positional arguments instead of calling recreate.
                                                // Their count and order must match the method held
                                                // in n_2.f.
                                                hiddenMethod.invoke(invokeTarget, new Object[] { firstArgument, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE });
                                            }
                                        } finally {
                                            // This is in finally so the second post is queued even
                                            // when recreate or invoke throws. In that case the
                                            // catch below is reached and the plain recreate runs
                                            // as well.
                                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                        }
                                        return;
                                    } catch (Throwable e) {
                                        // handled by the plain recreate below
                                    }
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 7:
                androidx.fragment.app.g_2.A((ArrayList) this.target);
                return;
            case 8:
                Fragment.q1((Fragment) this.target);
                return;
            case 9:
                ((androidx.mediarouter.media.d_2) this.target).n = -1;
                return;
            case 10:
                VideoDisplayComponent.c((VideoDisplayComponent) this.target);
                return;
            case 11:
                BackgroundEventListener.a((BackgroundEventListener) this.target);
                return;
            case 12:
                DownloadManager.f((DownloadManager) this.target);
                return;
            case 13:
                {
                    WorkDispatcher workDispatcher = (WorkDispatcher) this.target;
                    // The new task runs on workDispatcher.executor, not on the thread running this
                    // one.
                    androidx.core.app.j_2 task = new androidx.core.app.j_2(workDispatcher, 10);
                    workDispatcher.executor.execute(task);
                    return;
                }
            case 14:
                SsMediaSource.a((SsMediaSource) this.target);
                return;
            case 15:
                {
                    com.google.firebase.installations.f_2 installations = (com.google.firebase.installations.f_2) this.target;
                    Object classLock = com.google.firebase.installations.f_2.m;
                    installations.b(false);
                    return;
                }
            case 16:
                {
                    com.brightcove.ima.h_2 store = (com.brightcove.ima.h_2) this.target;
                    // The deque stays locked for the whole build and commit, so no item can be
                    // added or removed mid-iteration and the stored string reflects one snapshot.
                    synchronized ((ArrayDeque) store.e) {
                        SharedPreferences.Editor editor = ((SharedPreferences) store.b).edit();
                        String key = (String) store.c;
                        StringBuilder sb = new StringBuilder();
                        // Every item is followed by the separator store.d, including the last.
                        // Items "a" and "b" with separator "," give "a,b,". An empty deque stores
                        // the empty string under key.
                        for (String item : (ArrayDeque<String>) store.e) {
                            sb.append(item);
                            sb.append((String) store.d);
                        }
                        // commit writes synchronously on this thread while the lock is still held,
                        // and its boolean result is not checked.
                        editor.putString(key, sb.toString()).commit();
                        return;
                    }
                }
            case 17:
                {
                    j0_2 request = (j0_2) this.target;
                    // The intent action is logged first, then request.b is completed with null.
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                    request.b.trySetResult(null);
                    return;
                }
            case 18:
                {
                    ListenerNotification notification = (ListenerNotification) this.target;
                    // A CopyOnWriteArraySet iterator walks a snapshot. Listeners added or removed
                    // inside onChanged take effect only on the next notification and cannot cause
                    // a ConcurrentModificationException. Every listener receives the same value.
                    for (ObservableSource.Listener listener : (CopyOnWriteArraySet<ObservableSource.Listener>) notification.listeners) {
                        listener.onChanged(notification.value);
                    }
                    return;
                }
            case 19:
                ((PlayerEventBridge) this.target).sessionTracker.update();
                return;
            case 20:
                {
                    AdPauseController adPauseController = (AdPauseController) this.target;
                    // Auto-hide fires only while the controls are shown and neither touch nor
                    // keyboard focus is active. If any of those conditions fails, nothing is
                    // notified.
                    if (adPauseController.controlsVisible && !adPauseController.touchActive && !adPauseController.keyboardFocused) {
                        // The ArrayList is iterated directly, so a listener must not add or remove
                        // listeners from inside onAutoHide.
                        for (ControlsListener listener : (ArrayList<ControlsListener>) adPauseController.listeners) {
                            // While the controls are hovered, PlayerViewModel listeners are left
                            // out and every other listener is still told to hide.
                            if (adPauseController.controlsHovered && listener instanceof PlayerViewModel) {
                                continue;
                            }
                            listener.onAutoHide();
                        }
                    }
                    return;
                }
            case 21:
                {
                    ControlsController controlsController = (ControlsController) this.target;
                    // The int passed to MenuObserver tells the eight observers apart. Values 0 to
                    // 3 are registered on visibility or availability sources, and 4 to 7 on
                    // selection sources, both in quality, audio, playback rate, captions order.
                    // Each observer is stored in a field before it is registered.
                    MenuObserver qualityVisibilityObserver = controlsController.qualityVisibilityObserver = new MenuObserver(controlsController, 0);
                    controlsController.audioAlternativesObserver = new MenuObserver(controlsController, 1);
                    controlsController.playbackRateObserver = new MenuObserver(controlsController, 2);
                    controlsController.captionsVisibilityObserver = new MenuObserver(controlsController, 3);
                    controlsController.qualitySelectionObserver = new MenuObserver(controlsController, 4);
                    controlsController.audioSelectionObserver = new MenuObserver(controlsController, 5);
                    controlsController.playbackSelectionObserver = new MenuObserver(controlsController, 6);
                    controlsController.captionsSelectionObserver = new MenuObserver(controlsController, 7);
                    // qualityMenu, audioMenu, playbackMenu and captionsMenu must already be
                    // assigned, as case 22 does when it builds the controller. A null menu throws
                    // here.
                    SubmenuPresenter qualityMenu = controlsController.qualityMenu;
                    qualityMenu.visibleFlag.observeForever(qualityVisibilityObserver);
                    AudioTracksPresenter audioMenu = controlsController.audioMenu;
                    audioMenu.hasAlternatives.observeForever(controlsController.audioAlternativesObserver);
                    PlaybackRatePresenter playbackMenu = controlsController.playbackMenu;
                    playbackMenu.rateVisibleLive.observeForever(controlsController.playbackRateObserver);
                    SubmenuPresenter captionsMenu = controlsController.captionsMenu;
                    captionsMenu.visibleFlag.observeForever(controlsController.captionsVisibilityObserver);
                    // Selection observers are registered after all the visibility ones, so each of
                    // the four menus ends up with exactly two observers.
                    qualityMenu.selectedLevel.observeForever(controlsController.qualitySelectionObserver);
                    audioMenu.selectedLevel.observeForever(controlsController.audioSelectionObserver);
                    playbackMenu.selectedLevel.observeForever(controlsController.playbackSelectionObserver);
                    captionsMenu.selectedLevel.observeForever(controlsController.captionsSelectionObserver);
                    return;
                }
            case 22:
                {
                    // Builds every UI component and registers it under its group.
                    UiComponentRegistry uiComponentRegistry = (UiComponentRegistry) this.target;
                    // Every component below takes its handlers from controlBarStore.
                    // centerControlsStore only supplies the setup handler given to
                    // AdBreakViewModel and PlayerViewModel.
                    HandlerStore controlBarStore = uiComponentRegistry.controlBarStore;
                    SetupHandler setupHandler = controlBarStore.setupHandler;
                    HandlerStore centerControlsStore = uiComponentRegistry.centerControlsStore;
                    SetupHandler centerSetupHandler = centerControlsStore.setupHandler;
                    CaptionsHandler captionsHandler = controlBarStore.captionsHandler;
                    BufferHandler bufferHandler = controlBarStore.bufferHandler;
                    PlayerEventSource playerEvents = uiComponentRegistry.playerEvents;
                    AdBreakViewModel adBreakViewModel = new AdBreakViewModel(setupHandler, centerSetupHandler, captionsHandler, bufferHandler, playerEvents);
                    // groupComponents is keyed by UiGroup, so a second put for the same group
                    // would replace the first component. Each group below is put once.
                    HashMap groupComponents = uiComponentRegistry.groupComponents;
                    groupComponents.put(UiGroup.PLAYER_CONTROLS_CONTAINER, adBreakViewModel);
                    // Only AdBreakViewModel and, later, PlayerViewModel are added to pendingMenus,
                    // in that order.
                    List pendingMenus = uiComponentRegistry.pendingMenus;
                    pendingMenus.add(adBreakViewModel);
                    PlayerStore nextUpStore = uiComponentRegistry.nextUpStore;
                    PlaybackSession playbackSession = nextUpStore.playbackSession;
                    SetupHandler componentSetupHandler = controlBarStore.setupHandler;
                    NextUpPresenter nextUpPresenter = new NextUpPresenter(componentSetupHandler);
                    nextUpPresenter.items = new ArrayList<>();
                    // showOffset and duration start at -1.0, not 0.
                    nextUpPresenter.showOffset = -1.0;
                    nextUpPresenter.duration = -1.0;
                    nextUpPresenter.isDisplayed = false;
                    nextUpPresenter.isDismissed = false;
                    nextUpPresenter.nextItem = null;
                    CaptionsHandler controlsCaptionsHandler = controlBarStore.captionsHandler;
                    nextUpPresenter.captionsHandler = controlsCaptionsHandler;
                    FullscreenHandler fullscreenHandler = controlBarStore.fullscreenHandler;
                    nextUpPresenter.fullscreenHandler = fullscreenHandler;
                    MuteHandler muteHandler = nextUpPresenter.muteHandler = controlBarStore.muteHandler;
                    nextUpPresenter.playerStore = nextUpStore;
                    nextUpPresenter.playbackSession = playbackSession;
                    nextUpPresenter.visibility = new MutableLiveData();
                    nextUpPresenter.nextTitle = new MutableLiveData();
                    nextUpPresenter.countdown = new MutableLiveData();
                    groupComponents.put(UiGroup.NEXT_UP, nextUpPresenter);
                    AutoAdvancePresenter autoAdvancePresenter = new AutoAdvancePresenter(componentSetupHandler);
                    autoAdvancePresenter.hideRunnable = new DelayedRunnable(autoAdvancePresenter, 23);
                    autoAdvancePresenter.visibility = new MutableLiveData();
                    autoAdvancePresenter.playerStore = nextUpStore;
                    AdPauseController pauseController = uiComponentRegistry.adController;
                    autoAdvancePresenter.pauseController = pauseController;
                    Looper mainLooper = Looper.getMainLooper();
                    // AutoAdvancePresenter and NextUpPresenter2 each get their own main-looper
                    // Handler, while ControlsController and PlayerViewModel share the registry's
                    // mainHandler. All of them run on the main thread, but callbacks removed from
                    // one Handler are not removed from the others.
                    autoAdvancePresenter.handler = new Handler(mainLooper);
                    groupComponents.put(UiGroup.SIDE_SEEK, autoAdvancePresenter);
                    UiGroup errorGroup = UiGroup.ERROR;
                    ErrorViewModel errorViewModel = new ErrorViewModel(componentSetupHandler);
                    PositionHandler positionHandler = controlBarStore.positionHandler;
                    errorViewModel.positionHandler = positionHandler;
                    errorViewModel.captionsHandler = controlsCaptionsHandler;
                    LifecycleHandler lifecycleHandler = controlBarStore.lifecycleHandler;
                    errorViewModel.lifecycleHandler = lifecycleHandler;
                    errorViewModel.errorMessage = new MutableLiveData();
                    errorViewModel.errorCode = new MutableLiveData();
                    groupComponents.put(errorGroup, errorViewModel);
                    UiGroup overlayGroup = UiGroup.OVERLAY;
                    MetadataPresenter metadataPresenter = new MetadataPresenter(componentSetupHandler);
                    metadataPresenter.isAdPlaying = false;
                    metadataPresenter.title = new MutableLiveData();
                    metadataPresenter.description = new MutableLiveData();
                    metadataPresenter.isVisible = new MutableLiveData();
                    metadataPresenter.isLogoVisible = new MutableLiveData();
                    metadataPresenter.isPlaying = new MutableLiveData();
                    metadataPresenter.positionHandler = positionHandler;
                    metadataPresenter.captionsHandler = controlsCaptionsHandler;
                    BufferHandler overlayBufferHandler = controlBarStore.bufferHandler;
                    metadataPresenter.bufferHandler = overlayBufferHandler;
                    metadataPresenter.lifecycleHandler = lifecycleHandler;
                    ViewableHandler viewableHandler = controlBarStore.viewableHandler;
                    metadataPresenter.viewableHandler = viewableHandler;
                    ErrorHandler errorHandler = metadataPresenter.errorHandler = controlBarStore.errorHandler;
                    metadataPresenter.playerStore = nextUpStore;
                    groupComponents.put(overlayGroup, metadataPresenter);
                    // The three CastMenuBridge instances differ only in the int passed. 0 goes to
                    // ControlsPresenter, 1 to PlayerViewModel as castMenuBridge, and 2 to
                    // PlayerViewModel as chaptersMenuBridge.
                    CastMenuBridge castMenuBridge = new CastMenuBridge(uiComponentRegistry, 0);
                    PlayerStateHolder playerStateHolder = uiComponentRegistry.playerStateHolder;
                    ControlsPresenter controlsPresenter = new ControlsPresenter(componentSetupHandler, pauseController, playerStateHolder, pauseController);
                    controlsPresenter.isCasting = false;
                    controlsPresenter.isAdPlaying = false;
                    controlsPresenter.isBuffering = false;
                    controlsPresenter.isComplete = false;
                    controlsPresenter.playlistIndex = 0;
                    controlsPresenter.playlistSize = 0;
                    controlsPresenter.isPlayVisible = new MutableLiveData();
                    controlsPresenter.isPauseVisible = new MutableLiveData();
                    controlsPresenter.isRewindVisible = new MutableLiveData();
                    controlsPresenter.isForwardVisible = new MutableLiveData();
                    controlsPresenter.isNextVisible = new MutableLiveData();
                    controlsPresenter.isPreviousVisible = new MutableLiveData();
                    controlsPresenter.isReplayVisible = new MutableLiveData();
                    controlsPresenter.isCastVisible = new MutableLiveData();
                    controlsPresenter.isFullscreen = new MutableLiveData();
                    controlsPresenter.isLive = new MutableLiveData();
                    controlsPresenter.isMuted = new MutableLiveData();
                    controlsPresenter.isVisible = new MutableLiveData();
                    controlsPresenter.isErrorVisible = new MutableLiveData();
                    controlsPresenter.isBufferingVisible = new MutableLiveData();
                    controlsPresenter.title = new MutableLiveData();
                    controlsPresenter.isSeekable = new MutableLiveData();
                    controlsPresenter.castMenuBridge = castMenuBridge;
                    controlsPresenter.playerStore = nextUpStore;
                    controlsPresenter.positionHandler = positionHandler;
                    controlsPresenter.captionsHandler = controlsCaptionsHandler;
                    controlsPresenter.fullscreenHandler = fullscreenHandler;
                    controlsPresenter.lifecycleHandler = lifecycleHandler;
                    controlsPresenter.bufferHandler = overlayBufferHandler;
                    controlsPresenter.adBreakViewModel = adBreakViewModel;
                    controlsPresenter.viewableHandler = viewableHandler;
                    controlsPresenter.errorHandler = errorHandler;
                    controlsPresenter.isScrubbing = false;
                    groupComponents.put(UiGroup.CENTER_CONTROLS, controlsPresenter);
                    new ArrayList<>().add(nextUpPresenter);
                    UiGroup captionsGroup = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
                    CaptionsPresenter captionsPresenter = new CaptionsPresenter(componentSetupHandler, captionsGroup, pauseController);
                    captionsPresenter.playerStore = nextUpStore;
                    DisplayHandler displayHandler = captionsPresenter.displayHandler = controlBarStore.displayHandler;
                    captionsPresenter.captionsHandler = controlsCaptionsHandler;
                    groupComponents.put(captionsGroup, captionsPresenter);
                    Object qualityDefault = QualityPresenter.defaultEntry;
                    UiGroup qualityGroup = UiGroup.SETTINGS_QUALITY_SUBMENU;
                    QualityPresenter qualityPresenter = new QualityPresenter(componentSetupHandler, qualityGroup, pauseController);
                    qualityPresenter.playerStore = nextUpStore;
                    qualityPresenter.qualityHandler = controlBarStore.qualityHandler;
                    qualityPresenter.captionsHandler = controlsCaptionsHandler;
                    qualityPresenter.qualityLevels = new MutableLiveData();
                    groupComponents.put(qualityGroup, qualityPresenter);
                    UiGroup audioGroup = UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU;
                    AudioTracksPresenter audioTracksPresenter = new AudioTracksPresenter(componentSetupHandler, audioGroup, pauseController);
                    audioTracksPresenter.hasAlternatives = new MutableLiveData();
                    audioTracksPresenter.playerStore = nextUpStore;
                    audioTracksPresenter.audioTracksHandler = controlBarStore.audioTracksHandler;
                    audioTracksPresenter.captionsHandler = controlsCaptionsHandler;
                    groupComponents.put(audioGroup, audioTracksPresenter);
                    UiGroup playbackGroup = UiGroup.SETTINGS_PLAYBACK_SUBMENU;
                    PlaybackRatePresenter playbackRatePresenter = new PlaybackRatePresenter(componentSetupHandler, playbackGroup, pauseController);
                    playbackRatePresenter.playbackRate = 0.0;
                    playbackRatePresenter.rateVisibleLive = new MutableLiveData();
                    playbackRatePresenter.playerStore = nextUpStore;
                    playbackRatePresenter.positionHandler = positionHandler;
                    playbackRatePresenter.fullscreenHandler = fullscreenHandler;
                    playbackRatePresenter.captionsHandler = controlsCaptionsHandler;
                    groupComponents.put(playbackGroup, playbackRatePresenter);
                    ArrayList settingsControls = new ArrayList<>();
                    settingsControls.add(controlsPresenter);
                    // This is built after the quality, captions, audio and playback rate
                    // presenters because it holds references to all four.
                    ControlsController controlsController = new ControlsController(componentSetupHandler);
                    controlsController.isShowing = false;
                    controlsController.captionsHandler = controlsCaptionsHandler;
                    controlsController.viewableHandler = viewableHandler;
                    controlsController.playerStore = nextUpStore;
                    PlaylistModel playlistModel = (PlaylistModel) (controlsController.playlistModel = nextUpStore.playlistModel);
                    controlsController.dependentControls = settingsControls;
                    controlsController.pauseController = pauseController;
                    Handler handler = controlsController.handler = uiComponentRegistry.mainHandler;
                    controlsController.qualityMenu = qualityPresenter;
                    controlsController.captionsMenu = captionsPresenter;
                    controlsController.audioMenu = audioTracksPresenter;
                    controlsController.playbackMenu = playbackRatePresenter;
                    controlsController.isMenuVisible = new MutableLiveData();
                    controlsController.currentMenu = new MutableLiveData();
                    controlsController.isQualityAvailable = new MutableLiveData();
                    controlsController.isCaptionsAvailable = new MutableLiveData();
                    controlsController.isAudioAvailable = new MutableLiveData();
                    controlsController.isPlaybackRateAvailable = new MutableLiveData();
                    controlsController.isChaptersAvailable = new MutableLiveData();
                    groupComponents.put(UiGroup.SETTINGS_MENU, controlsController);
                    CastMenuBridge controlbarMenuBridge = new CastMenuBridge(uiComponentRegistry, 1);
                    androidx.core.app.j_2 controlbarRunnable = new androidx.core.app.j_2(uiComponentRegistry, 24);
                    FullscreenPresenter fullscreenPresenter = new FullscreenPresenter(componentSetupHandler);
                    Boolean falseValue = Boolean.FALSE;
                    fullscreenPresenter.isVisible = new MutableLiveData(falseValue);
                    fullscreenPresenter.isExpanded = new MutableLiveData(falseValue);
                    fullscreenPresenter.viewableHandler = viewableHandler;
                    fullscreenPresenter.chapterSource = uiComponentRegistry.chapterSource;
                    ChapterManager chapterManager = fullscreenPresenter.chapterManager = uiComponentRegistry.chapterManager;
                    fullscreenPresenter.playerStore = nextUpStore;
                    CastMenuBridge chaptersMenuBridge = new CastMenuBridge(uiComponentRegistry, 2);
                    groupComponents.put(UiGroup.CHAPTERS, fullscreenPresenter);
                    // PlayerViewModel is built after ControlsController, the bridges and
                    // controlbarRunnable, all of which it stores.
                    PlayerViewModel playerViewModel = new PlayerViewModel(componentSetupHandler, pauseController, playerStateHolder, pauseController);
                    playerViewModel.isSeeking = false;
                    playerViewModel.currentPosition = 0;
                    playerViewModel.totalDuration = 0;
                    playerViewModel.bufferedPercent = 0;
                    playerViewModel.isLiveStream = false;
                    playerViewModel.positionHandler = positionHandler;
                    playerViewModel.captionsHandler = controlsCaptionsHandler;
                    playerViewModel.seekHandler = controlBarStore.seekHandler;
                    playerViewModel.viewableHandler = viewableHandler;
                    playerViewModel.fullscreenHandler = fullscreenHandler;
                    playerViewModel.displayHandler = displayHandler;
                    playerViewModel.castHandler = controlBarStore.castHandler;
                    playerViewModel.centerSetupHandler = centerControlsStore.setupHandler;
                    playerViewModel.lifecycleHandler = lifecycleHandler;
                    playerViewModel.bufferHandler = overlayBufferHandler;
                    playerViewModel.playerStore = nextUpStore;
                    PlaybackSession controlbarSession = playerViewModel.playbackSession = nextUpStore.playbackSession;
                    playerViewModel.menuRunnable = controlbarRunnable;
                    playerViewModel.castMenuBridge = controlbarMenuBridge;
                    playerViewModel.settingsMenu = controlsController;
                    playerViewModel.handler = handler;
                    playerViewModel.chapterManager = chapterManager;
                    playerViewModel.adBreakViewModel = adBreakViewModel;
                    playerViewModel.playlistStore = uiComponentRegistry.playlistStore;
                    playerViewModel.chaptersMenuBridge = chaptersMenuBridge;
                    playerViewModel.playing = new MutableLiveData();
                    playerViewModel.position = new MutableLiveData();
                    playerViewModel.duration = new MutableLiveData();
                    playerViewModel.bufferedPosition = new MutableLiveData();
                    playerViewModel.fullscreen = new MutableLiveData();
                    playerViewModel.captionsAvailable = new MutableLiveData();
                    playerViewModel.settingsAvailable = new MutableLiveData();
                    playerViewModel.castAvailable = new MutableLiveData();
                    playerViewModel.casting = new MutableLiveData();
                    playerViewModel.captionsEnabled = new MutableLiveData();
                    playerViewModel.live = new MutableLiveData();
                    playerViewModel.seekable = new MutableLiveData();
                    playerViewModel.adPlaying = new MutableLiveData();
                    playerViewModel.adMarkers = new MutableLiveData();
                    playerViewModel.thumbnails = new MutableLiveData();
                    playerViewModel.chapterMarkers = new MutableLiveData();
                    playerViewModel.controlsVisible = new MutableLiveData();
                    playerViewModel.playlistAvailable = new MutableLiveData();
                    playerViewModel.nextUpAvailable = new MutableLiveData();
                    playerViewModel.pipAvailable = new MutableLiveData();
                    playerViewModel.muted = new MutableLiveData();
                    playerViewModel.currentChapter = new MutableLiveData();
                    playerViewModel.atLiveEdge = new MutableLiveData();
                    playerViewModel.chaptersAvailable = new MutableLiveData();
                    playerViewModel.menuOpen = new MutableLiveData();
                    pendingMenus.add(playerViewModel);
                    groupComponents.put(UiGroup.CONTROLBAR, playerViewModel);
                    // NextUpPresenter2 receives playerViewModel, controlsPresenter and
                    // nextUpPresenter as its dependent controls, so all three must exist first.
                    ArrayList playlistControls = new ArrayList<>();
                    playlistControls.add(playerViewModel);
                    playlistControls.add(controlsPresenter);
                    playlistControls.add(nextUpPresenter);
                    UiGroup playlistGroup = UiGroup.PLAYLIST;
                    NextUpPresenter2 nextUpPresenter2 = new NextUpPresenter2(componentSetupHandler);
                    nextUpPresenter2.currentIndex = 0;
                    nextUpPresenter2.isAutoplay = false;
                    nextUpPresenter2.pendingItem = null;
                    nextUpPresenter2.hideRunnable = new DelayedRunnable(nextUpPresenter2, 22);
                    nextUpPresenter2.items = new ArrayList<>();
                    nextUpPresenter2.isVisible = new MutableLiveData();
                    nextUpPresenter2.playlist = new MutableLiveData();
                    nextUpPresenter2.currentItem = new MutableLiveData();
                    nextUpPresenter2.selectedIndex = 0;
                    nextUpPresenter2.relatedFeed = new MutableLiveData();
                    nextUpPresenter2.isRelatedVisible = new MutableLiveData();
                    nextUpPresenter2.title = new MutableLiveData();
                    nextUpPresenter2.isExpanded = new MutableLiveData();
                    nextUpPresenter2.autoplayCountdown = new MutableLiveData();
                    nextUpPresenter2.captionsHandler = controlsCaptionsHandler;
                    nextUpPresenter2.muteHandler = muteHandler;
                    nextUpPresenter2.positionHandler = positionHandler;
                    nextUpPresenter2.viewableHandler = viewableHandler;
                    nextUpPresenter2.playerStore = nextUpStore;
                    nextUpPresenter2.playlistModel = playlistModel;
                    nextUpPresenter2.dependentControls = playlistControls;
                    nextUpPresenter2.playbackSession = controlbarSession;
                    Looper playlistLooper = Looper.getMainLooper();
                    nextUpPresenter2.handler = new Handler(playlistLooper);
                    groupComponents.put(playlistGroup, nextUpPresenter2);
                    // CastPresenter is built last because its control list and arguments reuse
                    // playerViewModel and controlsPresenter.
                    ArrayList castControls = new ArrayList<>();
                    castControls.add(playerViewModel);
                    castControls.add(controlsPresenter);
                    SetupHandler castSetupHandler = controlBarStore.setupHandler;
                    PlaylistModel castPlaylistModel = nextUpStore.playlistModel;
                    AdPauseController castPauseController = uiComponentRegistry.adController;
                    MediaRouter mediaRouter = uiComponentRegistry.mediaRouter;
                    SessionManager sessionManager = uiComponentRegistry.sessionManager;
                    PositionHandler castPositionHandler = controlBarStore.positionHandler;
                    CastPresenter castPresenter = new CastPresenter(castSetupHandler, nextUpStore, castPlaylistModel, castControls, castPauseController, mediaRouter, sessionManager, castPositionHandler, controlsPresenter);
                    groupComponents.put(UiGroup.CASTING_MENU, castPresenter);
                    return;
                }
            case 23:
                {
                    CenterControlsView centerControlsView = (CenterControlsView) this.target;
                    com.jwplayer.ui.b.a_2 x0 = centerControlsView.x0;
                    // R is hidden with View.GONE (8) only in the ERROR or DISCONNECTED state. In
                    // any other state its visibility is left as it was.
                    if (x0 == com.jwplayer.ui.b.a_2.ERROR || x0 == com.jwplayer.ui.b.a_2.DISCONNECTED) {
                        centerControlsView.R.setVisibility(8);
                    }
                    return;
                }
            case 25:
                ((AdProgressPoller) this.target).pollProgress();
                return;
            case 26:
                {
                    ExoMediaPlayerController exoMediaPlayerController = (ExoMediaPlayerController) this.target;
                    CookieManager cookieManager = ExoMediaPlayerController.cookieManager;
                    // -1 is MATCH_PARENT on both axes, and gravity 17 is Gravity.CENTER.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                    layoutParams.gravity = 17;
                    Context context = exoMediaPlayerController.context;
                    (exoMediaPlayerController.subtitleView = new SubtitleView(context)).setLayoutParams(layoutParams);
                    // Only the bottom padding is set, equal to controlBarMargin. The other three
                    // sides are zero.
                    exoMediaPlayerController.subtitleView.setPadding(0, 0, 0, exoMediaPlayerController.controlBarMargin);
                    ((FrameLayout) exoMediaPlayerController.jwPlayerView.findViewById(R.id.container_subtitles)).addView(exoMediaPlayerController.subtitleView);
                    return;
                }
            case 27:
                ((VideoSurfaceHolder) this.target).aspectRatioFrame.setResizeMode(3);
                return;
            case 28:
                {
                    PlayerStateManager playerStateManager = (PlayerStateManager) this.target;
                    AspectRatioFrameLayout aspectRatioFrame = playerStateManager.aspectRatioFrame;
                    // The null check makes this a no-op when there is no frame. The field keeps
                    // its reference after the view is removed.
                    if (aspectRatioFrame != null) {
                        playerStateManager.container.removeView(aspectRatioFrame);
                    }
                    return;
                }
            default:
                // Every type without its own case lands here, so its target must be a Callback.
                ViewUtils.runCallback((Callback) this.target);
                return;
        }
    }
}
