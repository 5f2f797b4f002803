/*
 * Runs one of many small deferred actions against a single target object, chosen by an integer tag
 * fixed at construction. The actions include requesting focus, invalidating a menu, recreating an
 * activity (with a reflective path on older SDKs), writing a string queue to SharedPreferences,
 * notifying listeners, hiding player controls, wiring LiveData observers, building the player's
 * whole UI component set, and adjusting subtitle and video views. Each instance holds only its
 * final tag and target, so all state it reads or changes lives in the target. Any ordering between
 * actions, such as the observer wiring needing presenters built first, depends on the order in
 * which instances are run.
 */
package app.carousel2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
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
import kotlin.jvm.functions.Function0;
import app.captions.ThumbnailManager;
import app.runnables.DelayedRunnable;
import app.events2.AdEventDispatcher;
import app.events2.PlaylistEventDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.CastDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SetupEventDispatcher;
import app.events2.ViewableDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import ui.list.BindingViewHolder;
import app.binding2.SeasonBinding;
import app.player3.ExoMediaPlayerController;
import observers.ListenerNotification;
import observers.ObservableSource;
import app.events.AdProgressPoller;
import app.events.AdPlaybackController;
import player.ui.AdPauseController;
import player.ui.CastMenuBridge;
import player.ui.VisibilityTarget;
import player.ui.UiComponentRegistry;
import scheduling.WorkDispatcher;
import related.RelatedFeedManager;
import app.ads.events.HandlerRegistry;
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
import player.ui2.MetadataPresenter;
import player.ui2.NextUpPresenter;
import player.ui2.NextUpPresenter2;
import player.ui2.PlaybackRatePresenter;
import player.ui2.PlayerViewModel;
import player.ui2.QualityPresenter;
import player.ui2.StateObserver;
import player.ui2.UiGroupPresenter;
import app.player.ui.PlayerStateTracker;

/**
 * A Runnable that carries a type tag and one target. run() casts target to the class that tag
 * expects, so a target of any other class fails with ClassCastException. A tag with no case of its
 * own, including 24, any negative value and anything above 28, falls to the default branch and
 * must carry a Function0 (a Kotlin lambda, such as the one View.postDelayedAction posts).
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). It is final, so one instance always performs the same action
     * each time it runs.
     */
    public final int type;
    /**
     * Object the chosen branch works on. It must be an instance of the class that branch casts to.
     */
    public final Object target;

    /**
     * Nothing is checked here: a tag paired with a target of the wrong class is accepted and fails
     * only when run() executes. The object comes first and the tag second.
     */
    public DispatchRunnable(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void run() {
        // Every branch ends in its own return, so no case falls through into the next.
        switch (this.type) {
            // The target must be a BindingViewHolder whose binding is a SeasonBinding, or the
            // double cast throws; focus then moves to its seasonNumText view.
            case 0:
                ((SeasonBinding) ((BindingViewHolder) this.target).getBinding()).seasonNumText.requestFocus();
                return;
            // Target must be an androidx ComponentActivity, whose options menu is invalidated so
            // it is rebuilt.
            case 1:
                ((androidx.activity.ComponentActivity) this.target).invalidateMenu();
                return;
            case 2:
                {
                    androidx.activity.k_2 holder = (androidx.activity.k_2) this.target;
                    // The pending runnable is run at most once. The field is cleared after it, so
                    // running this dispatch again finds null and does nothing. If pending.run()
                    // throws, the clearing line is skipped and the field stays set.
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
                // Hands the target to the static DeferredTask.execute rather than calling an
                // instance method on it.
                DeferredTask.execute((DeferredTask) this.target);
                return;
            case 6:
                {
                    Activity activity = (Activity) this.target;
                    int compatFlag = androidx.core.app.k_2.a;
                    // A finishing activity is left alone, and the case returns with nothing done.
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From SDK 28 up, a plain recreate is enough; only older SDKs can reach
                        // the reflective branch below.
                        if (sdkInt >= 28) {
                            Class recreatorClass = androidx.core.app.n_2.a;
                            activity.recreate();
                        } else {
                            Class recreatorClass = androidx.core.app.n_2.a;
                            // SDK 26 and 27 go through the reflected hiddenMethod instead of
                            // recreate() further down, so on those two versions that method must
                            // exist for the reflective branch to be tried.
                            boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                            Method hiddenMethod = androidx.core.app.n_2.f;
                            // Any failure on the reflective path ends in a plain recreate below.
                            fallback: {
                                // The reflective branch is tried only if hiddenMethod is present
                                // whenever the SDK is 26 or 27, and at least one of n_2.e or n_2.d
                                // is non-null. Example: SDK 27 with hiddenMethod null fails the
                                // first test and goes straight to the plain recreate.
                                if ((!isApi26Or27 || hiddenMethod != null)
                                        && (androidx.core.app.n_2.e != null || androidx.core.app.n_2.d != null)) {
                                    Object firstArgument;
                                    Object invokeTarget;
                                    Application application;
                                    androidx.core.app.m_2 callbacks;
                                    try {
                                        // Two values are read from the activity through n_2.c and
                                        // n_2.b. If either is null, or either read throws, control
                                        // leaves the labelled block for the plain recreate, before
                                        // any callbacks are registered.
                                        firstArgument = androidx.core.app.n_2.c.get(activity);
                                        if (firstArgument == null) {
                                            break fallback;
                                        }
                                        invokeTarget = androidx.core.app.n_2.b.get(activity);
                                        if (invokeTarget == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        // The callbacks object is built for this activity and
                                        // registered with its application before anything is
                                        // posted. This lets the two posted j_2 tasks below refer
                                        // to callbacks that are already registered.
                                        callbacks = new androidx.core.app.m_2(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                    } catch (Throwable e) {
                                        break fallback;
                                    }
                                    Handler handler = androidx.core.app.n_2.g;
                                    try {
                                        // The first task, tag 2, carries the callbacks and
                                        // firstArgument. It is posted before the recreate or
                                        // invoke call.
                                        handler.post(new androidx.appcompat.widget.j_2(callbacks, firstArgument, 2));
                                        try {
                                            // Below SDK 26 (the only other versions that reach
                                            // here), recreate() is called. On 26 and 27,
                                            // hiddenMethod is invoked on invokeTarget with nine
                                            // arguments, firstArgument first.
                                            if (sdkInt != 26 && sdkInt != 27) {
                                                activity.recreate();
                                            } else {
                                                hiddenMethod.invoke(invokeTarget, new Object[] { firstArgument, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE });
                                            }
                                        } finally {
                                            // Being in finally, the second task (tag 3, with the
                                            // application and callbacks) is posted even when
                                            // recreate or invoke throws. In that case the throw is
                                            // then caught below and the plain recreate also runs.
                                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                        }
                                        // Returning here skips the plain recreate, so a successful
                                        // reflective path recreates the activity only once.
                                        return;
                                    } catch (Throwable e) {
                                        // handled by the plain recreate below
                                    }
                                }
                            }
                            // Reached when the guard at the top of the block fails, a reflected
                            // read yields null or throws, or posting, recreating or invoking
                            // throws.
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 7:
                // Passes the ArrayList target to the static g_2.A; the list itself is the only
                // argument.
                androidx.fragment.app.g_2.A((ArrayList) this.target);
                return;
            case 8:
                ((Fragment) this.target).startPostponedEnterTransition();
                return;
            case 9:
                ((androidx.mediarouter.media.d_2) this.target).n = -1;
                return;
            case 10:
                // Cases 10 to 12 each pass the target to a static method of its own class rather
                // than calling an instance method.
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
                    // The dispatcher is wrapped in a j_2 with tag 10 and handed to the
                    // dispatcher's own executor. The real work therefore runs wherever that
                    // executor runs it, not on the thread running this case.
                    androidx.core.app.j_2 task = new androidx.core.app.j_2(workDispatcher, 10);
                    workDispatcher.executor.execute(task);
                    return;
                }
            case 14:
                // SsMediaSource's own manifest reload, private to the served library, which no
                // caller can start from outside it.
                return;
            case 15:
                {
                    com.google.firebase.installations.f_2 installations = (com.google.firebase.installations.f_2) this.target;
                    Object classLock = com.google.firebase.installations.f_2.m;
                    // Calls b(false) on the target. The class-level m value read just above is not
                    // used.
                    installations.b(false);
                    return;
                }
            case 16:
                {
                    com.brightcove.ima.h_2 store = (com.brightcove.ima.h_2) this.target;
                    // The lock is the deque itself, so other code that also locks it cannot change
                    // the deque while it is being joined and saved.
                    synchronized ((ArrayDeque) store.e) {
                        SharedPreferences.Editor editor = ((SharedPreferences) store.b).edit();
                        String key = (String) store.c;
                        StringBuilder sb = new StringBuilder();
                        // Each item is followed by the separator in store.d, so the result always
                        // ends with one. Example: items "a" and "b" with separator "," give
                        // "a,b,". An empty deque writes an empty string under the key.
                        for (String item : (ArrayDeque<String>) store.e) {
                            sb.append(item);
                            sb.append((String) store.d);
                        }
                        // commit() writes synchronously and returns only once the write is done,
                        // and it does so while the deque lock is still held.
                        editor.putString(key, sb.toString()).commit();
                        return;
                    }
                }
            case 17:
                {
                    j0_2 request = (j0_2) this.target;
                    // The warning names the action of the intent held in request.a, so the log
                    // shows which intent ran too long.
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                    // trySetResult completes the task with null. If the task is already complete
                    // it does nothing instead of throwing, so this timeout can safely race a
                    // normal completion.
                    request.b.trySetResult(null);
                    return;
                }
            case 18:
                {
                    ListenerNotification notification = (ListenerNotification) this.target;
                    // A CopyOnWriteArraySet is iterated over a snapshot, so a listener may add or
                    // remove listeners inside onChanged without breaking this loop. Every listener
                    // in the snapshot gets the same value, and an empty set means no call.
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
                    // Hiding happens only when the controls are showing and neither touch nor
                    // keyboard focus is active. If any of these three flags blocks it, no listener
                    // is hidden on this run.
                    if (adPauseController.controlsVisible && !adPauseController.touchActive && !adPauseController.keyboardFocused) {
                        // The ArrayList is iterated directly, so a listener must not add or remove
                        // listeners from inside hide.
                        for (VisibilityTarget listener : adPauseController.listeners) {
                            // While the controls are hovered, PlayerViewModel listeners are
                            // skipped and stay shown, and every other listener is still hidden.
                            if (adPauseController.controlsHovered && listener instanceof PlayerViewModel) {
                                continue;
                            }
                            listener.hide();
                        }
                    }
                    return;
                }
            case 21:
                {
                    ControlsController controlsController = (ControlsController) this.target;
                    // The int passed to StateObserver tells the eight observers apart. Values 0 to
                    // 3 are registered on visibility or availability sources, and 4 to 7 on
                    // selection sources, both in quality, audio, playback rate, captions order.
                    // Each observer is stored in a field before it is registered.
                    StateObserver qualityVisibilityObserver = controlsController.qualityVisibilityObserver = new StateObserver(controlsController, 0);
                    controlsController.shareVisibilityObserver = new StateObserver(controlsController, 1);
                    controlsController.rateVisibilityObserver = new StateObserver(controlsController, 2);
                    controlsController.captionsVisibilityObserver = new StateObserver(controlsController, 3);
                    controlsController.qualitySelectionObserver = new StateObserver(controlsController, 4);
                    controlsController.shareSelectionObserver = new StateObserver(controlsController, 5);
                    controlsController.rateSelectionObserver = new StateObserver(controlsController, 6);
                    controlsController.captionsSelectionObserver = new StateObserver(controlsController, 7);
                    // The four presenters are read from the controller's fields. This case
                    // therefore needs those fields, and the LiveData on each, set beforehand, as
                    // case 22 does, or the observeForever calls throw NullPointerException.
                    UiGroupPresenter qualityMenu = controlsController.qualityButton;
                    // observeForever ties no lifecycle owner to the observer, so it stays
                    // registered until it is removed explicitly. If the LiveData already holds a
                    // value, the observer is called during this registration.
                    qualityMenu.visibleFlag.observeForever(qualityVisibilityObserver);
                    AudioTracksPresenter audioMenu = controlsController.shareButton;
                    audioMenu.hasAlternatives.observeForever(controlsController.shareVisibilityObserver);
                    PlaybackRatePresenter playbackMenu = controlsController.playbackRateButton;
                    playbackMenu.rateVisibleLive.observeForever(controlsController.rateVisibilityObserver);
                    UiGroupPresenter captionsMenu = controlsController.captionsButton;
                    captionsMenu.visibleFlag.observeForever(controlsController.captionsVisibilityObserver);
                    // The selection observers are registered only after all four visibility
                    // observers, so any immediate callbacks arrive in that order.
                    qualityMenu.selectedLevel.observeForever(controlsController.qualitySelectionObserver);
                    audioMenu.selectedLevel.observeForever(controlsController.shareSelectionObserver);
                    playbackMenu.selectedLevel.observeForever(controlsController.rateSelectionObserver);
                    captionsMenu.selectedLevel.observeForever(controlsController.captionsSelectionObserver);
                    return;
                }
            case 22:
                {
                    // Builds every UI component and registers it under its group.
                    UiComponentRegistry uiComponentRegistry = (UiComponentRegistry) this.target;
                    // Both stores are read once at the top. Most components below take their
                    // dispatchers from controlBarStore; only the AdBreakViewModel and
                    // PlayerViewModel also use the center-controls store's setup handler.
                    HandlerRegistry controlBarStore = uiComponentRegistry.controlBarStore;
                    ControlsDispatcher setupHandler = controlBarStore.setupHandler;
                    HandlerRegistry centerControlsStore = uiComponentRegistry.centerControlsStore;
                    ControlsDispatcher centerSetupHandler = centerControlsStore.setupHandler;
                    PlaylistEventDispatcher captionsHandler = controlBarStore.captionsHandler;
                    AdEventDispatcher bufferHandler = controlBarStore.bufferHandler;
                    PlayerEventBridge playerEvents = (PlayerEventBridge) uiComponentRegistry.playerEvents;
                    AdBreakViewModel adBreakViewModel = new AdBreakViewModel(setupHandler, centerSetupHandler, captionsHandler, bufferHandler, playerEvents);
                    HashMap groupComponents = uiComponentRegistry.groupComponents;
                    // HashMap.put replaces an existing entry, so running this case again replaces
                    // each group's component. pendingMenus, by contrast, is appended to, so a
                    // second run adds two more entries.
                    groupComponents.put(UiGroup.PLAYER_CONTROLS_CONTAINER, adBreakViewModel);
                    List pendingMenus = uiComponentRegistry.pendingMenus;
                    pendingMenus.add(adBreakViewModel);
                    AdPlaybackController nextUpStore = uiComponentRegistry.nextUpStore;
                    // This playlist session is shared by NextUpPresenter and, through
                    // controlbarSession, by PlayerViewModel and NextUpPresenter2.
                    RelatedFeedManager playbackSession = nextUpStore.playlistSession;
                    ControlsDispatcher componentSetupHandler = controlBarStore.setupHandler;
                    NextUpPresenter nextUpPresenter = new NextUpPresenter(componentSetupHandler);
                    nextUpPresenter.usePlaylist = new ArrayList<>();
                    // Position and duration both start at -1.0 and the next-up item at null. These
                    // are the values it holds until events arrive through the dispatchers assigned
                    // below.
                    nextUpPresenter.position = -1.0;
                    nextUpPresenter.duration = -1.0;
                    nextUpPresenter.shouldShowLabel = false;
                    nextUpPresenter.skip = false;
                    nextUpPresenter.nextUpItem = null;
                    PlaylistEventDispatcher controlsCaptionsHandler = controlBarStore.captionsHandler;
                    nextUpPresenter.playlistEvents = controlsCaptionsHandler;
                    SeekDispatcher fullscreenHandler = controlBarStore.fullscreenHandler;
                    nextUpPresenter.timeEvents = fullscreenHandler;
                    ViewableDispatcher muteHandler = nextUpPresenter.viewableEvents = controlBarStore.muteHandler;
                    nextUpPresenter.adPlaybackController = nextUpStore;
                    nextUpPresenter.feedManager = playbackSession;
                    nextUpPresenter.nextUpImage = new MutableLiveData();
                    nextUpPresenter.nextUpTitle = new MutableLiveData();
                    nextUpPresenter.remaining = new MutableLiveData();
                    groupComponents.put(UiGroup.NEXT_UP, nextUpPresenter);
                    AutoAdvancePresenter autoAdvancePresenter = new AutoAdvancePresenter(componentSetupHandler);
                    // The hide runnable is a DelayedRunnable with tag 23, and its handler is bound
                    // to the main looper, so the delayed work runs on the main thread. The
                    // presenter is registered under SIDE_SEEK.
                    autoAdvancePresenter.hideRunnable = new DelayedRunnable(autoAdvancePresenter, 23);
                    autoAdvancePresenter.labelText = new MutableLiveData();
                    autoAdvancePresenter.controller = nextUpStore;
                    AdPauseController pauseController = uiComponentRegistry.adController;
                    autoAdvancePresenter.model = pauseController;
                    Looper mainLooper = Looper.getMainLooper();
                    autoAdvancePresenter.hideHandler = new Handler(mainLooper);
                    groupComponents.put(UiGroup.SIDE_SEEK, autoAdvancePresenter);
                    UiGroup errorGroup = UiGroup.ERROR;
                    ErrorViewModel errorViewModel = new ErrorViewModel(componentSetupHandler);
                    // positionHandler, controlsCaptionsHandler and lifecycleHandler are reused by
                    // several components below, so all of them receive events from the same
                    // dispatcher instances.
                    PlaybackEventHandler positionHandler = controlBarStore.positionHandler;
                    errorViewModel.playbackEvents = positionHandler;
                    errorViewModel.itemEvents = controlsCaptionsHandler;
                    SetupEventDispatcher lifecycleHandler = controlBarStore.lifecycleHandler;
                    errorViewModel.setupEvents = lifecycleHandler;
                    errorViewModel.errorMessage = new MutableLiveData();
                    errorViewModel.errorCode = new MutableLiveData();
                    groupComponents.put(errorGroup, errorViewModel);
                    UiGroup overlayGroup = UiGroup.OVERLAY;
                    MetadataPresenter metadataPresenter = new MetadataPresenter(componentSetupHandler);
                    metadataPresenter.toggleEnabled = false;
                    metadataPresenter.titleLive = new MutableLiveData();
                    metadataPresenter.descriptionLive = new MutableLiveData();
                    metadataPresenter.fullscreenLive = new MutableLiveData();
                    metadataPresenter.imageLive = new MutableLiveData();
                    metadataPresenter.controlsLive = new MutableLiveData();
                    metadataPresenter.timeEvents = positionHandler;
                    metadataPresenter.playlistEvents = controlsCaptionsHandler;
                    AdEventDispatcher overlayBufferHandler = controlBarStore.bufferHandler;
                    metadataPresenter.adEvents = overlayBufferHandler;
                    metadataPresenter.readyEvents = lifecycleHandler;
                    FullscreenDispatcher viewableHandler = controlBarStore.viewableHandler;
                    metadataPresenter.fullscreenEvents = viewableHandler;
                    // The same errorHandler instance becomes the cast event source of both this
                    // presenter and ControlsPresenter.
                    CastDispatcher errorHandler = metadataPresenter.castEvents = controlBarStore.errorHandler;
                    metadataPresenter.adPlaybackController = nextUpStore;
                    groupComponents.put(overlayGroup, metadataPresenter);
                    // Three CastMenuBridge objects share this registry and differ only by the int:
                    // 0 goes to ControlsPresenter as its visibility tracker, 1 to PlayerViewModel
                    // as its settings menu, and 2 to PlayerViewModel as its chapter menu source.
                    CastMenuBridge castMenuBridge = new CastMenuBridge(uiComponentRegistry, 0);
                    PlayerStateTracker playerStateHolder = uiComponentRegistry.playerStateHolder;
                    // pauseController is passed as both the second and the fourth constructor
                    // argument. PlayerViewModel below is built the same way.
                    ControlsPresenter controlsPresenter = new ControlsPresenter(componentSetupHandler, pauseController, playerStateHolder, pauseController);
                    controlsPresenter.seeking = false;
                    controlsPresenter.playbackStarted = false;
                    controlsPresenter.settingsAllowed = false;
                    controlsPresenter.adBreakPending = false;
                    controlsPresenter.itemIndex = 0;
                    controlsPresenter.playlistSize = 0;
                    controlsPresenter.playButtonVisible = new MutableLiveData();
                    controlsPresenter.pauseButtonVisible = new MutableLiveData();
                    controlsPresenter.dvrControlsVisible = new MutableLiveData();
                    controlsPresenter.captionsVisible = new MutableLiveData();
                    controlsPresenter.nextButtonVisible = new MutableLiveData();
                    controlsPresenter.spinnerVisible = new MutableLiveData();
                    controlsPresenter.replayButtonVisible = new MutableLiveData();
                    controlsPresenter.castVisible = new MutableLiveData();
                    controlsPresenter.fullscreenVisible = new MutableLiveData();
                    controlsPresenter.liveIndicatorVisible = new MutableLiveData();
                    controlsPresenter.volumeVisible = new MutableLiveData();
                    controlsPresenter.controlsVisible = new MutableLiveData();
                    controlsPresenter.settingsVisible = new MutableLiveData();
                    controlsPresenter.adVisible = new MutableLiveData();
                    controlsPresenter.titleText = new MutableLiveData();
                    controlsPresenter.descriptionText = new MutableLiveData();
                    controlsPresenter.visibilityTracker = castMenuBridge;
                    controlsPresenter.uiModel = nextUpStore;
                    controlsPresenter.playbackEvents = positionHandler;
                    controlsPresenter.playlistEvents = controlsCaptionsHandler;
                    controlsPresenter.timeEvents = fullscreenHandler;
                    controlsPresenter.generalEvents = lifecycleHandler;
                    controlsPresenter.adEvents = overlayBufferHandler;
                    controlsPresenter.adBreakViewModel = adBreakViewModel;
                    controlsPresenter.fullscreenEvents = viewableHandler;
                    controlsPresenter.castEvents = errorHandler;
                    controlsPresenter.isDvr = false;
                    groupComponents.put(UiGroup.CENTER_CONTROLS, controlsPresenter);
                    new ArrayList<>().add(nextUpPresenter);
                    UiGroup captionsGroup = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
                    // CaptionsPresenter, QualityPresenter, AudioTracksPresenter and
                    // PlaybackRatePresenter each take the setup handler, their own submenu group
                    // and the pause controller. Each is registered under that group.
                    CaptionsPresenter captionsPresenter = new CaptionsPresenter(componentSetupHandler, captionsGroup, pauseController);
                    captionsPresenter.captionsModel = nextUpStore;
                    CaptionsDispatcher displayHandler = captionsPresenter.captionEvents = controlBarStore.displayHandler;
                    captionsPresenter.playlistEvents = controlsCaptionsHandler;
                    groupComponents.put(captionsGroup, captionsPresenter);
                    Object qualityDefault = QualityPresenter.RESOLUTION_PATTERN;
                    UiGroup qualityGroup = UiGroup.SETTINGS_QUALITY_SUBMENU;
                    QualityPresenter qualityPresenter = new QualityPresenter(componentSetupHandler, qualityGroup, pauseController);
                    qualityPresenter.qualityController = nextUpStore;
                    qualityPresenter.levelEvents = controlBarStore.mediaHandler;
                    qualityPresenter.playlistEvents = controlsCaptionsHandler;
                    qualityPresenter.labelText = new MutableLiveData();
                    groupComponents.put(qualityGroup, qualityPresenter);
                    UiGroup audioGroup = UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU;
                    AudioTracksPresenter audioTracksPresenter = new AudioTracksPresenter(componentSetupHandler, audioGroup, pauseController);
                    // hasAlternatives must be created here because case 21 registers an observer
                    // on it through the controller's shareButton field.
                    audioTracksPresenter.hasAlternatives = new MutableLiveData();
                    audioTracksPresenter.trackModel = nextUpStore;
                    audioTracksPresenter.audioEvents = controlBarStore.captionsListHandler;
                    audioTracksPresenter.playlistEvents = controlsCaptionsHandler;
                    groupComponents.put(audioGroup, audioTracksPresenter);
                    UiGroup playbackGroup = UiGroup.SETTINGS_PLAYBACK_SUBMENU;
                    PlaybackRatePresenter playbackRatePresenter = new PlaybackRatePresenter(componentSetupHandler, playbackGroup, pauseController);
                    playbackRatePresenter.lastDuration = 0.0;
                    // rateVisibleLive is created here for the same reason: case 21 observes it
                    // through playbackRateButton.
                    playbackRatePresenter.rateVisibleLive = new MutableLiveData();
                    playbackRatePresenter.adPlaybackController = nextUpStore;
                    playbackRatePresenter.playbackEvents = positionHandler;
                    playbackRatePresenter.timeEvents = fullscreenHandler;
                    playbackRatePresenter.playlistEvents = controlsCaptionsHandler;
                    groupComponents.put(playbackGroup, playbackRatePresenter);
                    // Holds only the ControlsPresenter, and becomes the ControlsController's
                    // models list.
                    ArrayList settingsControls = new ArrayList<>();
                    settingsControls.add(controlsPresenter);
                    ControlsController controlsController = new ControlsController(componentSetupHandler);
                    controlsController.modelsEnabled = false;
                    controlsController.playlistEvents = controlsCaptionsHandler;
                    controlsController.fullscreenEvents = viewableHandler;
                    controlsController.adPauseStrategy = nextUpStore;
                    // The same playerModel object becomes the controller's playerStateProvider
                    // and, through playlistModel, the stateProvider of NextUpPresenter2.
                    app.events.PlayerStateTracker playlistModel = (app.events.PlayerStateTracker) (controlsController.playerStateProvider = nextUpStore.playerModel);
                    controlsController.models = settingsControls;
                    controlsController.pauseController = pauseController;
                    // One handler from the registry is shared by the ControlsController and the
                    // PlayerViewModel.
                    Handler handler = controlsController.handler = uiComponentRegistry.handler;
                    // These four assignments are what case 21 later reads, so that case must run
                    // only after this point for this controller.
                    controlsController.qualityButton = qualityPresenter;
                    controlsController.captionsButton = captionsPresenter;
                    controlsController.shareButton = audioTracksPresenter;
                    controlsController.playbackRateButton = playbackRatePresenter;
                    controlsController.controlsVisible = new MutableLiveData();
                    controlsController.currentSubmenu = new MutableLiveData();
                    controlsController.currentItemLive = new MutableLiveData();
                    controlsController.playlistLive = new MutableLiveData();
                    controlsController.controlsEnabledLive = new MutableLiveData();
                    controlsController.titleLive = new MutableLiveData();
                    controlsController.liveGroupStates = new MutableLiveData();
                    groupComponents.put(UiGroup.SETTINGS_MENU, controlsController);
                    CastMenuBridge controlbarMenuBridge = new CastMenuBridge(uiComponentRegistry, 1);
                    // A j_2 with tag 24 over the registry becomes the PlayerViewModel's
                    // menuRunnable. It is not run here.
                    androidx.core.app.j_2 controlbarRunnable = new androidx.core.app.j_2(uiComponentRegistry, 24);
                    FullscreenPresenter fullscreenPresenter = new FullscreenPresenter(componentSetupHandler);
                    Boolean falseValue = Boolean.FALSE;
                    // Unlike most LiveData in this case, both of these start holding FALSE instead
                    // of no value, so observers attached later receive FALSE at once.
                    fullscreenPresenter.playButtonState = new MutableLiveData(falseValue);
                    fullscreenPresenter.fullscreenState = new MutableLiveData(falseValue);
                    fullscreenPresenter.fullscreenEvents = viewableHandler;
                    fullscreenPresenter.fullscreenModel = uiComponentRegistry.settingsStore;
                    // castManager is stored as the presenter's fullscreenFlag and is reused below
                    // as the PlayerViewModel's thumbnailManager. The presenter is registered under
                    // CHAPTERS.
                    ThumbnailManager chapterManager = fullscreenPresenter.fullscreenFlag = uiComponentRegistry.castManager;
                    fullscreenPresenter.fullscreenController = nextUpStore;
                    CastMenuBridge chaptersMenuBridge = new CastMenuBridge(uiComponentRegistry, 2);
                    groupComponents.put(UiGroup.CHAPTERS, fullscreenPresenter);
                    PlayerViewModel playerViewModel = new PlayerViewModel(componentSetupHandler, pauseController, playerStateHolder, pauseController);
                    playerViewModel.hadError = false;
                    playerViewModel.playlistIndex = 0;
                    playerViewModel.playlistSize = 0;
                    playerViewModel.captionsIndex = 0;
                    playerViewModel.restoreCaptions = false;
                    playerViewModel.playbackDispatcher = positionHandler;
                    playerViewModel.playlistDispatcher = controlsCaptionsHandler;
                    playerViewModel.muteDispatcher = controlBarStore.seekHandler;
                    playerViewModel.fullscreenDispatcher = viewableHandler;
                    playerViewModel.seekDispatcher = fullscreenHandler;
                    playerViewModel.captionsDispatcher = displayHandler;
                    playerViewModel.bufferDispatcher = controlBarStore.castHandler;
                    playerViewModel.controlsDispatcher = centerControlsStore.setupHandler;
                    playerViewModel.setupDispatcher = lifecycleHandler;
                    playerViewModel.adDispatcher = overlayBufferHandler;
                    playerViewModel.adPlaybackController = nextUpStore;
                    RelatedFeedManager controlbarSession = playerViewModel.relatedFeedManager = nextUpStore.playlistSession;
                    playerViewModel.menuRunnable = controlbarRunnable;
                    playerViewModel.settingsMenu = controlbarMenuBridge;
                    playerViewModel.controlsController = controlsController;
                    playerViewModel.handler = handler;
                    playerViewModel.thumbnailManager = chapterManager;
                    playerViewModel.adBreakViewModel = adBreakViewModel;
                    playerViewModel.seekRangeDispatcher = uiComponentRegistry.playlistStore;
                    playerViewModel.chapterMenuSource = chaptersMenuBridge;
                    playerViewModel.itemFlag = new MutableLiveData();
                    playerViewModel.currentPosition = new MutableLiveData();
                    playerViewModel.duration = new MutableLiveData();
                    playerViewModel.bufferedPosition = new MutableLiveData();
                    playerViewModel.fullscreen = new MutableLiveData();
                    playerViewModel.hasCaptions = new MutableLiveData();
                    playerViewModel.uiGroupsEnabled = new MutableLiveData();
                    playerViewModel.thumbnailMode = new MutableLiveData();
                    playerViewModel.seeking = new MutableLiveData();
                    playerViewModel.captionsOn = new MutableLiveData();
                    playerViewModel.isLive = new MutableLiveData();
                    playerViewModel.seekable = new MutableLiveData();
                    playerViewModel.errorShown = new MutableLiveData();
                    playerViewModel.relatedItems = new MutableLiveData();
                    playerViewModel.seekThumbnail = new MutableLiveData();
                    playerViewModel.captionsList = new MutableLiveData();
                    playerViewModel.panelVisible = new MutableLiveData();
                    playerViewModel.hasPlaylist = new MutableLiveData();
                    playerViewModel.hasNext = new MutableLiveData();
                    playerViewModel.playbackRate = new MutableLiveData();
                    playerViewModel.mute = new MutableLiveData();
                    playerViewModel.seekRange = new MutableLiveData();
                    playerViewModel.isDvr = new MutableLiveData();
                    playerViewModel.streamType = new MutableLiveData();
                    playerViewModel.menuVisible = new MutableLiveData();
                    // After this, pendingMenus holds the AdBreakViewModel first and then the
                    // PlayerViewModel, in insertion order.
                    pendingMenus.add(playerViewModel);
                    groupComponents.put(UiGroup.CONTROLBAR, playerViewModel);
                    // PlayerViewModel, ControlsPresenter and NextUpPresenter, in that order,
                    // become NextUpPresenter2's itemsSnapshot.
                    ArrayList playlistControls = new ArrayList<>();
                    playlistControls.add(playerViewModel);
                    playlistControls.add(controlsPresenter);
                    playlistControls.add(nextUpPresenter);
                    UiGroup playlistGroup = UiGroup.PLAYLIST;
                    NextUpPresenter2 nextUpPresenter2 = new NextUpPresenter2(componentSetupHandler);
                    nextUpPresenter2.nextUpOffset = 0;
                    nextUpPresenter2.autoAdvanceEnabled = false;
                    nextUpPresenter2.autoAdvanceOverride = null;
                    // The auto-advance runnable is a DelayedRunnable with tag 22. Its handler is
                    // on the main looper, so the countdown work runs on the main thread.
                    nextUpPresenter2.autoAdvanceRunnable = new DelayedRunnable(nextUpPresenter2, 22);
                    nextUpPresenter2.shownItems = new ArrayList<>();
                    nextUpPresenter2.visibleFlag = new MutableLiveData();
                    nextUpPresenter2.playlistItems = new MutableLiveData();
                    nextUpPresenter2.currentIndex = new MutableLiveData();
                    nextUpPresenter2.countdownSeconds = 0;
                    nextUpPresenter2.feedItems = new MutableLiveData();
                    nextUpPresenter2.showingFlag = new MutableLiveData();
                    nextUpPresenter2.titleText = new MutableLiveData();
                    nextUpPresenter2.positionTime = new MutableLiveData();
                    nextUpPresenter2.messageText = new MutableLiveData();
                    nextUpPresenter2.playlistEvents = controlsCaptionsHandler;
                    nextUpPresenter2.viewableEvents = muteHandler;
                    nextUpPresenter2.lifecycleEvents = positionHandler;
                    nextUpPresenter2.fullscreenEvents = viewableHandler;
                    nextUpPresenter2.nextUpController = nextUpStore;
                    nextUpPresenter2.stateProvider = playlistModel;
                    nextUpPresenter2.itemsSnapshot = playlistControls;
                    nextUpPresenter2.nextUpModel = controlbarSession;
                    Looper playlistLooper = Looper.getMainLooper();
                    nextUpPresenter2.autoAdvanceHandler = new Handler(playlistLooper);
                    groupComponents.put(playlistGroup, nextUpPresenter2);
                    // Only the PlayerViewModel and ControlsPresenter are passed to CastPresenter
                    // as its controls list.
                    ArrayList castControls = new ArrayList<>();
                    castControls.add(playerViewModel);
                    castControls.add(controlsPresenter);
                    ControlsDispatcher castSetupHandler = controlBarStore.setupHandler;
                    app.events.PlayerStateTracker castPlaylistModel = nextUpStore.playerModel;
                    AdPauseController castPauseController = uiComponentRegistry.adController;
                    MediaRouter mediaRouter = uiComponentRegistry.mediaRouter;
                    SessionManager sessionManager = uiComponentRegistry.sessionManager;
                    PlaybackEventHandler castPositionHandler = controlBarStore.positionHandler;
                    // CastPresenter receives all of its dependencies through the constructor,
                    // including the media router and cast session manager held by the registry.
                    CastPresenter castPresenter = new CastPresenter(castSetupHandler, nextUpStore, castPlaylistModel, castControls, castPauseController, mediaRouter, sessionManager, castPositionHandler, controlsPresenter);
                    // This is the fifteenth group registered; the map now has one component for
                    // each group put above.
                    groupComponents.put(UiGroup.CASTING_MENU, castPresenter);
                    return;
                }
            case 23:
                {
                    CenterControlsView centerControlsView = (CenterControlsView) this.target;
                    com.jwplayer.ui.b.a_2 x0 = centerControlsView.x0;
                    // R is hidden with View.GONE only in the ERROR or DISCONNECTED state. In
                    // any other state its visibility is left as it was.
                    if (x0 == com.jwplayer.ui.b.a_2.ERROR || x0 == com.jwplayer.ui.b.a_2.DISCONNECTED) {
                        centerControlsView.R.setVisibility(View.GONE);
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
                    // Both -1 arguments mean MATCH_PARENT in width and height, and gravity 17 is
                    // Gravity.CENTER.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                    layoutParams.gravity = 17;
                    Context context = exoMediaPlayerController.context;
                    (exoMediaPlayerController.subtitleView = new SubtitleView(context)).setLayoutParams(layoutParams);
                    // Bottom padding equal to controlBarMargin keeps the subtitles that far above
                    // the bottom edge of the container.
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
                    // A null frame is skipped. removeView on a view that is not a child of the
                    // container does nothing. The field keeps its reference either way.
                    if (aspectRatioFrame != null) {
                        playerStateManager.container.removeView(aspectRatioFrame);
                    }
                    return;
                }
            default:
                // Every type without its own case lands here, so its target must be a Function0.
                ((Function0) this.target).invoke();
                return;
        }
    }
}
