package playback;

import captions.CaptionTrackInfo;
import event.bridge.EventBase;

/**
 * The event that SEEK_RANGE hands to PlayerEventListeners.SeekRangeListener.
 */
public final class SeekRangeEvent extends EventBase {
    public SeekRangeEvent(CaptionTrackInfo player) {
        super(player);
    }
}
