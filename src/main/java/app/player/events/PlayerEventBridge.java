/*
 * Exposes an embedded video player through one object: the constructor receives every
 * collaborator, wires a few of them into a shared host, and from then on each API call is turned
 * into calls on those collaborators. Listener registration goes through addEventListener and
 * removeEventListener, which switch on the EventType ordinal and hand the listener either to the
 * dispatcher that owns that event or straight into one of three internal listener collections.
 * Commands such as play, pause, seek, stop, fullscreen and playlist loading are forwarded to the
 * AdPlaybackController, while most queries read fields of the PlayerStateTracker. The constructor
 * must finish first: it queues a startup task on the handler, registers weak observers with the
 * PlayerHost, starts the host's install task if none is pending, and calls onInit on its
 * listeners.
 */
package app.player.events;

import install.PlayerHost;
import install.CoreInstallTask;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.a1_2;
import androidx.lifecycle.Lifecycle;

import app.ads.Task;
import app.events.AdPlaybackController;
import app.events.PlayerStateTracker;
import app.events2.AdEventDispatcher;
import app.events2.AudioTrackDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.ItemStateDispatcher;
import app.events2.MetadataEventHandler;
import app.events2.MuteVolumeDispatcher;
import app.events2.OpenCloseDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SetupEventDispatcher;
import app.events2.ViewableDispatcher;
import app.events2.WidgetDispatcher;
import app.events2.BufferDispatcher;
import app.events2.LevelsDispatcher;
import app.fullscreen2.FullscreenControl;
import app.internal.InternalEvents;
import app.listeners.ComponentListener;
import app.listeners.PlayerListener;
import pip.PipController;
import app.player.api.CaptionSource;
import captions.CaptionTrackInfo;
import app.player.model.PlayerConfig;
import app.player3.VisibilityController;
import app.video.VideoHolder;
import ads2.ActionRunnable;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.LevelsEvent;
import com.longtailvideo.jwplayer.core.events.SeekEvent;
import com.longtailvideo.jwplayer.core.events.MenuEvent;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.player.core.ui.view.fullscreen.state.FullscreenViewHolder;

import event.bridge.EventListener2;

import player.ui.AdPauseController;
import player.ui.UiComponentRegistry;

import metadata2.ListenerSet2;
import metadata2.PlayerSwapper;
import metadata2.TimelineCueListener;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds no playback logic of its own; every method is one or a few delegating calls, so behaviour
 * changes belong in the dispatchers and controller it holds rather than here.
 */
public final class PlayerEventBridge implements CaptionTrackInfo
{


    /**
     * Receives play, pause, seek, fullscreen and playlist-load commands; stop also resets its
     * playerModel directly.
     */
    public final AdPlaybackController core;
    /**
     * Owns listeners for BUFFER_CHANGE events.
     */
    public final BufferDispatcher bufferModule;
    /**
     * Owns listeners for CAPTIONS_LIST and CAPTIONS_CHANGED events.
     */
    public final CaptionsDispatcher captionsTrackModule;
    /**
     * Despite its name, owns listeners for META and METADATA_CUE_PARSED events.
     */
    public final MetadataEventHandler audioTrackModule;
    /**
     * Owns listeners for the menu CLICK, OPEN and CLOSE events.
     */
    public final WidgetDispatcher displayModule;
    /**
     * Owns listeners for the panel OPEN and CLOSE events.
     */
    public final OpenCloseDispatcher volumeModule;
    /**
     * Owns listeners for both MUTE and VOLUME events.
     */
    public final MuteVolumeDispatcher muteModule;
    /**
     * Owns listeners for READY and SETUP_ERROR events.
     */
    public final SetupEventDispatcher readyModule;
    public final FullscreenDispatcher fullscreenModule;
    public final CastDispatcher castModule;
    /**
     * Owns listeners for LEVELS, LEVELS_CHANGED and VISUAL_QUALITY events.
     */
    public final LevelsDispatcher qualityModule;
    /**
     * Owns listeners for AUDIO_TRACKS and AUDIO_TRACK_CHANGED events.
     */
    public final AudioTrackDispatcher audioModule;
    /**
     * Owns listeners for PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE events.
     */
    public final PlaylistEventDispatcher playlistModule;
    /**
     * Owns listeners for SEEK, SEEKED and TIME events, so time updates come from the same
     * dispatcher as seeks.
     */
    public final SeekDispatcher seekModule;
    /**
     * Owns listeners for VIEWABLE events.
     */
    public final ViewableDispatcher viewableModule;
    public final ViewableDispatcher captionsModule;
    /**
     * Owns listeners for the core player events: PLAY, PAUSE, BUFFER, IDLE, WARNING, ERROR,
     * COMPLETE, FIRST_FRAME and PLAYBACK_RATE_CHANGED.
     */
    public final PlaybackEventHandler adModule;
    /**
     * Its j collection holds InternalEvents.ApiListener instances added and removed directly by
     * the listener methods.
     */
    public final com.longtailvideo.jwplayer.PlaybackStateRelay jwPlayer;
    /**
     * Owns listeners for CONTROLS, CONTROLBAR_VISIBILITY and DISPLAY_CLICK events.
     */
    public final ControlsDispatcher controlsModule;
    /**
     * Owns listeners for the PlayEvent PLAY, OPEN and CLOSE events.
     */
    public final ItemStateDispatcher stateModule;
    /**
     * Owns listeners for every AdEvent type routed here, from BEFORE_COMPLETE through
     * AD_VIEWABLE_IMPRESSION.
     */
    public final AdEventDispatcher adBreakModule;
    /**
     * Source for the read-only queries such as getConfig, getState, getPlaylist and
     * getQualityLevels; setPlaylistItem writes its playerConfig.
     */
    public final PlayerStateTracker playbackState;
    /**
     * Its listeners collection holds InternalEvents.PlaylistHolderListener instances, managed
     * directly rather than through a dispatcher.
     */
    public final ListenerSet2 playlistHolder;
    /**
     * Its listeners collection holds InternalEvents.MetadataHolderListener instances, managed
     * directly rather than through a dispatcher.
     */
    public final TimelineCueListener metadataHolder;
    /**
     * Registered twice: weakly with the host's install observers and strongly in this bridge's
     * listeners set.
     */
    public final ComponentListener componentListener;
    public final VisibilityController analyticsTracker;
    /**
     * Registered weakly with the host's error listeners in the constructor.
     */
    public final VideoHolder videoHolder;
    public CaptionSource firstCaptionSource;
    public CaptionTrackInfo secondCaptionSource;
    public final PlayerSwapper cueHolder;
    /**
     * Receives the mute flag in setMute through updateControls.
     */
    public final UiComponentRegistry settingsController;
    /**
     * Used by setPlaylistItem; its owner must be a UiComponentRegistry and its state the type cast
     * there, or that method throws.
     */
    public final Task facebookHolder;
    public final PipController sessionTracker;
    /**
     * Only used by the constructor to queue the startup task.
     */
    public final Handler handler;
    /**
     * Host that can be shared by several bridges; its pending field decides whether this
     * constructor starts a new install task.
     */
    public final PlayerHost sharedState;
    /**
     * Keeps the attached FullscreenControl and the systemUiHidden flag, so a view attached later
     * can be brought up to date.
     */
    public final FullscreenViewHolder sessionHolder;
    /**
     * Copy-on-write, so iteration works on a snapshot and adding the same listener twice keeps one
     * entry.
     */
    public final CopyOnWriteArraySet<app.listeners.PlayerListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Assigns every field before posting or registering anything, so the queued task, the host
     * observers and the onInit callbacks all see a fully assigned bridge.
     */
    public PlayerEventBridge(Lifecycle lifecycle, Handler handler, AdPlaybackController playerController, PlayerHost sharedState, PlayerStateTracker playerState, FullscreenViewHolder sessionHolder, com.longtailvideo.jwplayer.PlaybackStateRelay apiBridge,
                       ListenerSet2 listenerHolder, TimelineCueListener metadataHolder, ExoPlayerSettingImpl exoPlayerSettings,
                       com.airbnb.lottie.animation.content.c_2 manifestHolder,
                       ComponentListener componentListener, VisibilityController analyticsTracker, VideoHolder videoHolder,
                       ViewableDispatcher captionsModule, PlaybackEventHandler adModule,
                       AdEventDispatcher adBreakModule, AudioTrackDispatcher audioModule, BufferDispatcher bufferModule, CaptionsDispatcher captionsTrackModule, ControlsDispatcher controlsModule, MetadataEventHandler audioTrackModule, PlaylistEventDispatcher playlistModule, LevelsDispatcher qualityModule, ItemStateDispatcher stateModule, WidgetDispatcher displayModule,
                       OpenCloseDispatcher volumeModule, SeekDispatcher seekModule, ViewableDispatcher viewableModule, MuteVolumeDispatcher muteModule, SetupEventDispatcher readyModule, FullscreenDispatcher fullscreenModule, CastDispatcher castModule, UiComponentRegistry settingsController, Task facebookHolder, PipController sessionTracker, PlayerSwapper cueHolder) {
        this.handler = handler;
        this.core = playerController;
        this.sharedState = sharedState;
        this.playbackState = playerState;
        this.sessionHolder = sessionHolder;
        this.jwPlayer = apiBridge;
        this.playlistHolder = listenerHolder;
        this.metadataHolder = metadataHolder;
        this.componentListener = componentListener;
        this.analyticsTracker = analyticsTracker;
        this.videoHolder = videoHolder;
        this.captionsModule = captionsModule;
        this.adModule = adModule;
        this.adBreakModule = adBreakModule;
        this.audioModule = audioModule;
        this.bufferModule = bufferModule;
        this.captionsTrackModule = captionsTrackModule;
        this.controlsModule = controlsModule;
        this.audioTrackModule = audioTrackModule;
        this.playlistModule = playlistModule;
        this.qualityModule = qualityModule;
        this.stateModule = stateModule;
        this.displayModule = displayModule;
        this.volumeModule = volumeModule;
        this.seekModule = seekModule;
        this.viewableModule = viewableModule;
        this.muteModule = muteModule;
        this.readyModule = readyModule;
        this.fullscreenModule = fullscreenModule;
        this.castModule = castModule;
        this.settingsController = settingsController;
        this.facebookHolder = facebookHolder;
        this.sessionTracker = sessionTracker;
        this.cueHolder = cueHolder;
        // Posted rather than run inline, so when the handler belongs to the current thread the
        // task runs only after this constructor has returned.
        handler.post(new a1_2(27, this, lifecycle));
        // The host keeps only weak references to its observers.
        ((List) sharedState.pageViews).add(new WeakReference<>(playerController));
        ((List) sharedState.errorListeners).add(new WeakReference<>(videoHolder));
        ((List) sharedState.installObservers).add(new WeakReference<>(componentListener));
        // Start the host's background task only once.
        if (sharedState.pending == null) {
            // The host's pid is cast to Context and its basePath and name to String; a host
            // holding other types there throws ClassCastException before pending is set.
            CoreInstallTask installer = new CoreInstallTask((Context) sharedState.pid, (String) sharedState.basePath, (String) sharedState.name, sharedState);
            // pending is set before execute, so any later bridge built on the same host sees a
            // non-null value and skips creating a second task; two bridges on one host give one
            // task.
            sharedState.pending = installer;
            // No arguments are passed at execute time; the task gets everything it needs through
            // its constructor.
            installer.execute(new Void[0]);
        }
        // The set is empty until this add, since only the field initializer touched it, so
        // componentListener becomes its sole member.
        this.listeners.add(componentListener);
        // With the set as built here, onInit runs exactly once, on componentListener; a listener
        // that changes the set inside onInit does not disturb the loop because it iterates a
        // snapshot.
        for (app.listeners.PlayerListener listener : this.listeners) {
            listener.onInit();
        }
    }


    @Override
    public final PlayerConfig getConfig() {
        // setPlaylistItem writes this same field before loading, so after that call this returns
        // the config that was passed in.
        return this.playbackState.playerConfig;
    }

    @Override
    public final void attachPlayerView(FullscreenControl view) {
        FullscreenViewHolder holder = this.sessionHolder;
        // Stored so setFullscreen can reach the view later; until a view is attached,
        // setFullscreen cannot apply auto-rotate.
        holder.view = view;
        // Applies the flag the holder already records, so a newly attached view starts in the same
        // system-UI state as before.
        view.setSystemUiHidden(holder.systemUiHidden);
    }

    // Routes the event type to the dispatcher that owns it.
    @Override
    public final boolean addEventListener(EventType eventType, EventListener2 listener) {
        // Every listener kind the event types name is an events.EventListener.
        events.EventListener eventListener = (events.EventListener) listener;
        // Case labels are EventType ordinals, so the mapping depends on the enum's declaration
        // order; inserting or reordering a constant shifts every later case. Example: ordinal 3
        // registers the listener for BUFFER_CHANGE on bufferModule. Any ordinal without a case
        // returns false and registers nothing; otherwise the result is whatever the owning
        // dispatcher or collection reports.
        switch (eventType.ordinal()) {
            case 0:
                return this.captionsTrackModule.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, eventListener);
            case 1:
                return this.captionsTrackModule.addListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, eventListener);
            case 2:
                return this.audioTrackModule.addListener(com.longtailvideo.jwplayer.core.events.MetaEvent.META, eventListener);
            case 3:
                return this.bufferModule.addListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, eventListener);
            case 4:
                return this.controlsModule.addListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLS, eventListener);
            case 5:
                return this.controlsModule.addListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, eventListener);
            case 6:
                return this.playlistModule.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, eventListener);
            case 7:
                // Core playback events all share adModule, keyed by the PlayerEvent constant.
                return this.adModule.addListener(PlayerEvent.COMPLETE, eventListener);
            case 8:
                return this.controlsModule.addListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.DISPLAY_CLICK, eventListener);
            case 9:
                return this.adModule.addListener(PlayerEvent.FIRST_FRAME, eventListener);
            case 10:
                return this.seekModule.addListener(SeekEvent.SEEKED, eventListener);
            case 11:
                return this.adModule.addListener(PlayerEvent.PLAYBACK_RATE_CHANGED, eventListener);
            case 12:
                return this.viewableModule.addListener(com.longtailvideo.jwplayer.core.events.ViewableEvent.VIEWABLE, eventListener);
            case 13:
                // These three kinds bypass the dispatchers and go straight into a listener
                // collection; a listener of the wrong interface throws ClassCastException here
                // instead of returning false.
                return this.playlistHolder.listeners.add((InternalEvents.PlaylistHolderListener) eventListener);
            case 14:
                return this.metadataHolder.listeners.add((InternalEvents.MetadataHolderListener) eventListener);
            case 15:
                return this.jwPlayer.j.add((InternalEvents.ApiListener) eventListener);
            case 16:
                return this.displayModule.addListener(MenuEvent.CLICK, eventListener);
            case 17:
                return this.displayModule.addListener(MenuEvent.OPEN, eventListener);
            case 18:
                return this.displayModule.addListener(MenuEvent.CLOSE, eventListener);
            case 19:
                return this.volumeModule.addListener(com.longtailvideo.jwplayer.core.events.PanelEvent.OPEN, eventListener);
            case 20:
                return this.volumeModule.addListener(com.longtailvideo.jwplayer.core.events.PanelEvent.CLOSE, eventListener);
            case 21:
                return this.stateModule.addListener(com.longtailvideo.jwplayer.core.events.PlayEvent.PLAY, eventListener);
            case 22:
                return this.stateModule.addListener(com.longtailvideo.jwplayer.core.events.PlayEvent.OPEN, eventListener);
            case 23:
                return this.stateModule.addListener(com.longtailvideo.jwplayer.core.events.PlayEvent.CLOSE, eventListener);
            case 24:
                // Ordinals 24 to 43 all go to adBreakModule, one AdEvent type per ordinal.
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_COMPLETE, eventListener);
            case 25:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_PLAY, eventListener);
            case 26:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, eventListener);
            case 27:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, eventListener);
            case 28:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_IGNORED, eventListener);
            case 29:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_CLICK, eventListener);
            case 30:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPANIONS, eventListener);
            case 31:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPLETE, eventListener);
            case 32:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_ERROR, eventListener);
            case 33:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_IMPRESSION, eventListener);
            case 34:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_WARNING, eventListener);
            case 35:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_META, eventListener);
            case 36:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PAUSE, eventListener);
            case 37:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, eventListener);
            case 38:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_REQUEST, eventListener);
            case 39:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_SCHEDULE, eventListener);
            case 40:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_SKIPPED, eventListener);
            case 41:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_STARTED, eventListener);
            case 42:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_TIME, eventListener);
            case 43:
                return this.adBreakModule.addListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_VIEWABLE_IMPRESSION, eventListener);
            case 45:
                // Setup outcome listeners, both success and failure, live on readyModule.
                return this.readyModule.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, eventListener);
            case 46:
                return this.readyModule.addListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, eventListener);
            case 47:
                return this.playlistModule.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, eventListener);
            case 48:
                return this.playlistModule.addListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, eventListener);
            case 49:
                return this.adModule.addListener(PlayerEvent.PLAY, eventListener);
            case 50:
                return this.adModule.addListener(PlayerEvent.PAUSE, eventListener);
            case 51:
                return this.adModule.addListener(PlayerEvent.BUFFER, eventListener);
            case 52:
                return this.adModule.addListener(PlayerEvent.IDLE, eventListener);
            case 53:
                return this.adModule.addListener(PlayerEvent.WARNING, eventListener);
            case 54:
                return this.adModule.addListener(PlayerEvent.ERROR, eventListener);
            case 55:
                return this.seekModule.addListener(SeekEvent.SEEK, eventListener);
            case 56:
                // TIME listeners share seekModule with SEEK and SEEKED.
                return this.seekModule.addListener(SeekEvent.TIME, eventListener);
            case 57:
                return this.fullscreenModule.addListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, eventListener);
            case 58:
                return this.castModule.addListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, eventListener);
            case 59:
                return this.qualityModule.addListener(LevelsEvent.LEVELS, eventListener);
            case 60:
                return this.qualityModule.addListener(LevelsEvent.LEVELS_CHANGED, eventListener);
            case 61:
                return this.qualityModule.addListener(LevelsEvent.VISUAL_QUALITY, eventListener);
            case 62:
                return this.audioModule.addListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACKS, eventListener);
            case 63:
                return this.muteModule.addListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, eventListener);
            case 64:
                return this.muteModule.addListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.VOLUME, eventListener);
            case 65:
                return this.audioModule.addListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACK_CHANGED, eventListener);
            case 66:
                return this.audioTrackModule.addListener(com.longtailvideo.jwplayer.core.events.MetaEvent.METADATA_CUE_PARSED, eventListener);
            // Unknown ordinals are reported as not added rather than thrown.
            default:
                return false;
        }
    }

    @Override
    public final boolean removeEventListener(EventType eventType, EventListener2 listener) {
        // Every listener kind the event types name is an events.EventListener.
        events.EventListener eventListener = (events.EventListener) listener;
        // Mirrors addEventListener case for case, so a listener comes off the same dispatcher and
        // event type it was added under; any change to one switch has to be made in the other or
        // removal will miss.
        switch (eventType.ordinal()) {
            case 0:
                return this.captionsTrackModule.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_LIST, eventListener);
            case 1:
                return this.captionsTrackModule.removeListener(com.longtailvideo.jwplayer.core.events.CaptionsEvent.CAPTIONS_CHANGED, eventListener);
            case 2:
                return this.audioTrackModule.removeListener(com.longtailvideo.jwplayer.core.events.MetaEvent.META, eventListener);
            case 3:
                return this.bufferModule.removeListener(com.longtailvideo.jwplayer.core.events.BufferEvent.BUFFER_CHANGE, eventListener);
            case 4:
                return this.controlsModule.removeListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLS, eventListener);
            case 5:
                return this.controlsModule.removeListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.CONTROLBAR_VISIBILITY, eventListener);
            case 6:
                return this.playlistModule.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_COMPLETE, eventListener);
            case 7:
                return this.adModule.removeListener(PlayerEvent.COMPLETE, eventListener);
            case 8:
                return this.controlsModule.removeListener(com.longtailvideo.jwplayer.core.events.ControlsEvent.DISPLAY_CLICK, eventListener);
            case 9:
                return this.adModule.removeListener(PlayerEvent.FIRST_FRAME, eventListener);
            case 10:
                return this.seekModule.removeListener(SeekEvent.SEEKED, eventListener);
            case 11:
                return this.adModule.removeListener(PlayerEvent.PLAYBACK_RATE_CHANGED, eventListener);
            case 12:
                return this.viewableModule.removeListener(com.longtailvideo.jwplayer.core.events.ViewableEvent.VIEWABLE, eventListener);
            case 13:
                // Removal from the internal collections casts too, so removing a listener of the
                // wrong interface throws rather than returning false.
                return this.playlistHolder.listeners.remove((InternalEvents.PlaylistHolderListener) eventListener);
            case 14:
                return this.metadataHolder.listeners.remove((InternalEvents.MetadataHolderListener) eventListener);
            case 15:
                return this.jwPlayer.j.remove((InternalEvents.ApiListener) eventListener);
            case 16:
                return this.displayModule.removeListener(MenuEvent.CLICK, eventListener);
            case 17:
                return this.displayModule.removeListener(MenuEvent.OPEN, eventListener);
            case 18:
                return this.displayModule.removeListener(MenuEvent.CLOSE, eventListener);
            case 19:
                return this.volumeModule.removeListener(com.longtailvideo.jwplayer.core.events.PanelEvent.OPEN, eventListener);
            case 20:
                return this.volumeModule.removeListener(com.longtailvideo.jwplayer.core.events.PanelEvent.CLOSE, eventListener);
            case 21:
                return this.stateModule.removeListener(com.longtailvideo.jwplayer.core.events.PlayEvent.PLAY, eventListener);
            case 22:
                return this.stateModule.removeListener(com.longtailvideo.jwplayer.core.events.PlayEvent.OPEN, eventListener);
            case 23:
                return this.stateModule.removeListener(com.longtailvideo.jwplayer.core.events.PlayEvent.CLOSE, eventListener);
            case 24:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_COMPLETE, eventListener);
            case 25:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.BEFORE_PLAY, eventListener);
            case 26:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_START, eventListener);
            case 27:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_END, eventListener);
            case 28:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_BREAK_IGNORED, eventListener);
            case 29:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_CLICK, eventListener);
            case 30:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPANIONS, eventListener);
            case 31:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_COMPLETE, eventListener);
            case 32:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_ERROR, eventListener);
            case 33:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_IMPRESSION, eventListener);
            case 34:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_WARNING, eventListener);
            case 35:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_META, eventListener);
            case 36:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PAUSE, eventListener);
            case 37:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_PLAY, eventListener);
            case 38:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_REQUEST, eventListener);
            case 39:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_SCHEDULE, eventListener);
            case 40:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_SKIPPED, eventListener);
            case 41:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_STARTED, eventListener);
            case 42:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_TIME, eventListener);
            case 43:
                return this.adBreakModule.removeListener(com.longtailvideo.jwplayer.core.events.AdEvent.AD_VIEWABLE_IMPRESSION, eventListener);
            case 45:
                return this.readyModule.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.READY, eventListener);
            case 46:
                return this.readyModule.removeListener(com.longtailvideo.jwplayer.core.events.SetupEvent.SETUP_ERROR, eventListener);
            case 47:
                return this.playlistModule.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST, eventListener);
            case 48:
                return this.playlistModule.removeListener(com.longtailvideo.jwplayer.core.events.PlaylistEvent.PLAYLIST_ITEM, eventListener);
            case 49:
                return this.adModule.removeListener(PlayerEvent.PLAY, eventListener);
            case 50:
                return this.adModule.removeListener(PlayerEvent.PAUSE, eventListener);
            case 51:
                return this.adModule.removeListener(PlayerEvent.BUFFER, eventListener);
            case 52:
                return this.adModule.removeListener(PlayerEvent.IDLE, eventListener);
            case 53:
                return this.adModule.removeListener(PlayerEvent.WARNING, eventListener);
            case 54:
                return this.adModule.removeListener(PlayerEvent.ERROR, eventListener);
            case 55:
                return this.seekModule.removeListener(SeekEvent.SEEK, eventListener);
            case 56:
                return this.seekModule.removeListener(SeekEvent.TIME, eventListener);
            case 57:
                return this.fullscreenModule.removeListener(com.longtailvideo.jwplayer.core.events.FullscreenEvent.FULLSCREEN, eventListener);
            case 58:
                return this.castModule.removeListener(com.longtailvideo.jwplayer.core.events.CastEvent.CAST, eventListener);
            case 59:
                return this.qualityModule.removeListener(LevelsEvent.LEVELS, eventListener);
            case 60:
                return this.qualityModule.removeListener(LevelsEvent.LEVELS_CHANGED, eventListener);
            case 61:
                return this.qualityModule.removeListener(LevelsEvent.VISUAL_QUALITY, eventListener);
            case 62:
                return this.audioModule.removeListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACKS, eventListener);
            case 63:
                return this.muteModule.removeListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.MUTE, eventListener);
            case 64:
                return this.muteModule.removeListener(com.longtailvideo.jwplayer.core.events.VolumeEvent.VOLUME, eventListener);
            case 65:
                return this.audioModule.removeListener(com.longtailvideo.jwplayer.core.events.AudioEvent.AUDIO_TRACK_CHANGED, eventListener);
            case 66:
                return this.audioTrackModule.removeListener(com.longtailvideo.jwplayer.core.events.MetaEvent.METADATA_CUE_PARSED, eventListener);
            // Removing under an unknown ordinal reports false and changes nothing.
            default:
                return false;
        }
    }

    @Override
    public final void play() {
        this.core.play();
    }

    @Override
    public final void pause() {
        this.core.pause();
    }

    @Override
    public final void stop() {
        // Signals the end to the player first, then resets the controller's model directly instead
        // of waiting for a state event, so readers of that model see IDLE right away.
        AdPlaybackController core2 = this.core;
        core2.playerApi.commands.notifyEnd();
        PlayerState state = com.jwplayer.pub.api.PlayerState.IDLE;
        PlayerStateTracker holder = core2.playerModel;
        holder.state = state;
        // All three numbers drop to 0.0: a model at position 42.5 of 120.0 with 80 percent
        // buffered reads 0.0 for each after stop.
        holder.position = 0.0d;
        holder.duration = 0.0d;
        holder.bufferPercent = 0.0d;
    }

    @Override
    public final void seek(int position) {
        // The int is passed through unchanged; no unit conversion happens in this method.
        this.core.seekTo(position);
    }

    @Override
    public final boolean isReady() {
        // Set once the web player has finished its setup (PlayerSetupBridge.onReady).
        return this.core.webPlayerProvider.ready;
    }

    /**
     * The field is static, so the delay applies to every AdPauseController in the process; a
     * bridge setting 5000 and a second bridge later setting 3000 leaves 3000 for both.
     */
    @Override
    public final void setHideDelay(int delayMs) {
        // How long the controls stay up before AdPauseController hides them.
        AdPauseController.hideDelayMs = delayMs;
    }

    @Override
    public final int getPlaylistIndex() {
        return this.playbackState.audioTrackIndex;
    }

    @Override
    public final PlayerState getState() {
        // Reads the tracker as last updated; nothing here queries the player itself.
        return this.playbackState.state;
    }

    @Override
    public final List getPlaylist() {
        return this.playbackState.audioTracks;
    }

    /**
     * The first flag enters or leaves fullscreen and the second sets auto-rotate on the attached
     * view. With no view attached yet only the auto-rotate part is dropped; the fullscreen request
     * still reaches the controller.
     */
    @Override
    public final void setFullscreen(boolean z, boolean z2) {
        FullscreenControl view = this.sessionHolder.view;
        if (view != null) {
            view.setAutoRotate(z2);
        }
        this.core.setFullscreen(z);
    }

    @Override
    public final void setPlaylistItem(PlayerConfig config) {
        // Stored first, so getConfig already returns the new config while the UI is updated and
        // loadPlaylist runs.
        this.playbackState.playerConfig = config;
        Task facebookHolder2 = this.facebookHolder;
        // If the task's owner is not a UiComponentRegistry this cast throws, leaving only the
        // stored config changed.
        UiComponentRegistry settingsController2 = (UiComponentRegistry) facebookHolder2.owner;
        // The ad controller is switched off at once, while the UI update with the new config is
        // only queued on the registry's handler and runs later.
        settingsController2.adController.enabled = false;
        settingsController2.handler.post(new ActionRunnable(7, settingsController2, config));
        ((com.facebook.i_2) facebookHolder2.state).c = config.uiGroups.getEnabledGroups();
        // Called directly, so the task runs on the caller's thread and completes before the
        // playlist starts loading.
        facebookHolder2.run();
        // Loading comes last, after the stored config and the UI side have been prepared for it.
        this.core.loadPlaylist(config);
    }

    @Override
    public final double getAdPosition() {
        return this.playbackState.duration;
    }

    @Override
    public final void setPosition(int caption) {
        this.core.setSubtitleTrack(caption);
    }

    @Override
    public final void setMute(boolean z) {
        this.settingsController.updateControls(z);
        this.playbackState.updateControlBar(z);
    }

    @Override
    public final List getQualityLevels() {
        // Returns the tracker's list itself, not a copy made here, so callers see later updates to
        // it.
        return this.playbackState.levels;
    }

    @Override
    public final int getCurrentPosition() {
        return this.playbackState.levelIndex;
    }

    @Override
    public final void setCurrentQuality(int i) {
        this.core.playerApi.commands.notifyCount(i);
    }

    @Override
    public final boolean isPlaying() {
        return this.playbackState.fullscreen;
    }

    /**
     * A view model that is handed this bridge.
     */
    public interface BridgeListener {
        /**
         * Implementations receive the bridge itself, and through its public final fields every
         * dispatcher and controller it holds.
         */
        void setCaptionRenderer(PlayerEventBridge renderer);
    }
}
