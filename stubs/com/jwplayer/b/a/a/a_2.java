package com.jwplayer.b.a.a;

import com.jwplayer.player.events.PlayerEventListeners;

import playback.TimeEvent;

/**
 * Stand-in for a shortened interface of the bundled JW Player SDK (not served here): b_2, what
 * takes the configuration a player is set up with (its SETUP event).
 */
public final class a_2 {
    private a_2() {
    }

    public interface b_2 extends PlayerEventListeners.TimeListener {
        void K(TimeEvent event);

        @Override
        default void onTime(TimeEvent event) {
            K(event);
        }
    }
}
