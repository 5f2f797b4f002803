/*
 * Carries a seek range as a TimeWindow beside the base event's player; the one-argument
 * constructor leaves the window null until a caller assigns it.
 */
package playback;

import captions.CaptionTrackInfo;
import event.bridge.EventBase;
import timing.TimeWindow;

/**
 * The event that SEEK_RANGE hands to PlayerEventListeners.SeekRangeListener.
 */
public final class SeekRangeEvent extends EventBase {
    public TimeWindow window;

    public SeekRangeEvent(CaptionTrackInfo player) {
        super(player);
    }

    public SeekRangeEvent(CaptionTrackInfo player, TimeWindow window) {
        super(player);
        this.window = window;
    }
}
