/*
 * Declares one callback interface per player event, each extending EventListener so any of them
 * can be handed over as an EventListener, and the outer class only namespaces them. Most pass an
 * event object from event.bridge, and the others are bare notifications. SegmentListener is the
 * one interface here that builds on another, adapting PlaylistItemListener so its implementers
 * write onSegment instead.
 */
package listeners;

import event.bridge.AdImpressionEvent;
import event.bridge.AdPauseEvent;
import event.bridge.AudioTrackEvent;
import event.bridge.BufferedEvent;
import event.bridge.CaptionIndexEvent;
import event.bridge.CaptionsEvent;
import event.bridge.CaptionsListEvent;
import event.bridge.ConfigEvent;
import event.bridge.ControlsEvent;
import event.bridge.CueEvent;
import event.bridge.CurrentItemEvent;
import event.bridge.ErrorEvent;
import event.bridge.FullscreenEvent;
import event.bridge.IndexEvent;
import event.bridge.LevelEvent;
import event.bridge.LevelIndexEvent;
import event.bridge.MuteEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.PlaylistChangeEvent;
import event.bridge.PositionEvent;
import event.bridge.ProgressEvent;
import event.bridge.RateEvent;
import event.bridge.SegmentEvent;
import event.bridge.ThumbnailsEvent;
import event.bridge.VisualQualityChangeEvent;
import event.bridge.VolumeEvent;
import events.EventListener;

/**
 * The listener interfaces of the player's events, one for each event type (see com.longtailvideo.jwplayer.core.events).
 */
public final class PlayerListeners {

    public interface AudioTrackChangedListener extends EventListener {
        void onAudioTrackChanged(IndexEvent event);
    }

    public interface AudioTracksListener extends EventListener {
        void onAudioTracks(PlaylistChangeEvent event);
    }

    /**
     * BufferChangeListener and BufferListener are separate types with separate methods, so a class
     * that needs both events implements both interfaces.
     */
    public interface BufferChangeListener extends EventListener {
        void onBufferChange(ProgressEvent event);
    }

    public interface BufferListener extends EventListener {
        void onBuffer(AdImpressionEvent event);
    }

    public interface CaptionsChangedListener extends EventListener {
        void onCaptionsChanged(CaptionIndexEvent event);
    }

    public interface CaptionsListListener extends EventListener {
        void onCaptionsList(ThumbnailsEvent event);
    }

    /**
     * CompleteListener and PlaylistCompleteListener are distinct, and implementing one does not
     * deliver the other's event.
     */
    public interface CompleteListener extends EventListener {
        void onComplete();
    }

    public interface ControlBarEventListener extends EventListener {
        void onReady(LevelEvent event);
    }

    public interface ControlsListener extends EventListener {
        void onControls(FullscreenEvent event);
    }

    public interface DisplayClickListener extends EventListener {
        void onDisplayClick();
    }

    public interface ErrorListener extends EventListener {
        void onError(ErrorEvent event);
    }

    public interface FirstFrameListener extends EventListener {
        void onFirstFrame(AdPauseEvent event);
    }

    public interface FullscreenListener extends EventListener {
        void onFullscreen(ControlsEvent event);
    }

    public interface IdleListener extends EventListener {
        void onIdle();
    }

    /**
     * LevelsChangedListener and LevelsListener are separate interfaces, as are
     * CaptionsChangedListener and CaptionsListListener.
     */
    public interface LevelsChangedListener extends EventListener {
        void onLevelsChanged(LevelIndexEvent event);
    }

    public interface LevelsListener extends EventListener {
        void onLevels(CaptionsListEvent event);
    }

    public interface MetaListener extends EventListener {
        void onMeta();
    }

    public interface MetadataCueParsedListener extends EventListener {
        void onMetadataCueParsed();
    }

    public interface MuteListener extends EventListener {
        void onMute(ConfigEvent event);
    }

    public interface PauseListener extends EventListener {
        void onPause(PlayerStateEvent event);
    }

    /**
     * Shares its simple name with PlayEventListeners.PlayListener, whose onItemPlay takes no
     * argument, so code importing both must refer to them through their outer classes.
     */
    public interface PlayListener extends EventListener {
        void onPlay(PlayerStateChangeEvent event);
    }

    public interface PlaybackRateChangedListener extends EventListener {
        void onPlaybackRateChanged(RateEvent event);
    }

    public interface PlayerEventSource extends EventListener {
        void onControlBarVisibilityChanged(MuteEvent event);
    }

    public interface PlaylistCompleteListener extends EventListener {
        void onPlaylistComplete();
    }

    public interface PlaylistItemListener extends EventListener {
        void onPlaylistItem(SegmentEvent event);
    }

    public interface PlaylistListener extends EventListener {
        void onPlaylist(CaptionsEvent event);
    }

    public interface SeekListener extends EventListener {
        void onSeek(PositionEvent event);
    }

    public interface SeekedListener extends EventListener {
        void onSeeked(VolumeEvent event);
    }

    /**
     * The PLAYLIST_ITEM listener under the name some of its takers use: a new item is a new segment.
     */
    public interface SegmentListener extends PlaylistItemListener {
        /**
         * The only method an implementer has to write; the default below routes playlist-item
         * events to it.
         */
        void onSegment(SegmentEvent event);

        /**
         * Because this default implements onPlaylistItem, a SegmentListener can be registered
         * wherever a PlaylistItemListener is taken, and a call to onPlaylistItem reaches
         * onSegment. An implementer that also overrides onPlaylistItem bypasses onSegment unless
         * it calls it.
         */
        @Override
        default void onPlaylistItem(SegmentEvent event) {
            // The same event object is passed on unchanged.
            onSegment(event);
        }
    }

    public interface SetupErrorListener extends EventListener {
        void onSetupError(CueEvent event);
    }

    public interface TimeListener extends EventListener {
        void onTime(BufferedEvent event);
    }

    public interface ViewableListener extends EventListener {
        void onViewable(AudioTrackEvent event);
    }

    public interface VisualQualityListener extends EventListener {
        void onVisualQuality(VisualQualityChangeEvent event);
    }

    public interface VolumeListener extends EventListener {
        void onVolume(CurrentItemEvent event);
    }

    public interface WarningListener extends EventListener {
        void onWarning();
    }

    /**
     * Told when the stream reaches another in-playlist timed metadata cue.
     */
    public interface Listener extends EventListener {
        /**
         * Its callback takes no argument, so implementers learn that a cue was reached but not
         * which one.
         */
        void onCueChanged();
    }
}
