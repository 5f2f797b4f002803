package listeners;

import events.EventListener;
import event.bridge.CaptionIndexEvent;
import event.bridge.CaptionsListEvent;
import event.bridge.CueEvent;
import event.bridge.ErrorEvent;
import event.bridge.LevelIndexEvent;
import event.bridge.ThumbnailsEvent;
import event.bridge.VisualQualityChangeEvent;

/**
 * The listener interfaces of the player's events, one for each event type (see com.longtailvideo.jwplayer.core.events).
 */
public final class PlayerListeners {

    public interface AudioTrackChangedListener extends EventListener {
    }

    public interface AudioTracksListener extends EventListener {
    }

    public interface BufferChangeListener extends EventListener {
    }

    public interface BufferListener extends EventListener {
    }

    public interface CaptionsChangedListener extends EventListener {
        void onCaptionsChanged(CaptionIndexEvent event);
    }

    public interface CaptionsListListener extends EventListener {
        void onCaptionsList(ThumbnailsEvent event);
    }

    public interface CompleteListener extends EventListener {
    }

    public interface ControlBarEventListener extends EventListener {
    }

    public interface ControlsListener extends EventListener {
    }

    public interface DisplayClickListener extends EventListener {
    }

    public interface ErrorListener extends EventListener {
        void onError(ErrorEvent event);
    }

    public interface FirstFrameListener extends EventListener {
    }

    public interface FullscreenListener extends EventListener {
    }

    public interface IdleListener extends EventListener {
    }

    public interface LevelsChangedListener extends EventListener {
        void onLevelsChanged(LevelIndexEvent event);
    }

    public interface LevelsListener extends EventListener {
        void onLevels(CaptionsListEvent event);
    }

    public interface MetaListener extends EventListener {
    }

    public interface MetadataCueParsedListener extends EventListener {
    }

    public interface MuteListener extends EventListener {
    }

    public interface PauseListener extends EventListener {
    }

    public interface PlayListener extends EventListener {
    }

    public interface PlaybackRateChangedListener extends EventListener {
    }

    public interface PlayerEventSource extends EventListener {
    }

    public interface PlaylistCompleteListener extends EventListener {
    }

    public interface PlaylistItemListener extends EventListener {
    }

    public interface PlaylistListener extends EventListener {
    }

    public interface SeekListener extends EventListener {
    }

    public interface SeekedListener extends EventListener {
    }

    public interface SetupErrorListener extends EventListener {
        void onSetupError(CueEvent event);
    }

    public interface TimeListener extends EventListener {
    }

    public interface ViewableListener extends EventListener {
    }

    public interface VisualQualityListener extends EventListener {
        void onVisualQuality(VisualQualityChangeEvent event);
    }

    public interface VolumeListener extends EventListener {
    }

    public interface WarningListener extends EventListener {
    }
}
