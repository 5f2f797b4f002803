package com.jwplayer.player.events;

import bridge.EventListener2;

import playback.SeekRangeEvent;
import playback.TimeEvent;

/**
 * Every listener extends EventListener2, so PlayerEvent can name it as an event class.
 */
public interface PlayerEventListeners {

    public interface SeekRangeListener extends EventListener2 {
        void onSeekRange(SeekRangeEvent seekRangeEvent);
    }

    public interface TimeListener extends EventListener2 {
        void onTime(TimeEvent timeEvent);
    }

    /** Listeners with no event method of their own (NullVolumeListener is one). */
    public interface ExtraListeners {
        public interface Listener extends EventListener2 {
        }
    }
}
