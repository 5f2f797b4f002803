package com.longtailvideo.jwplayer.cast;

import com.longtailvideo.jwplayer.core.g_2;

/**
 * Stand-in for a shortened class of the JW Player SDK's cast module (not served here): the source
 * of the cast plug-in's scripts, the player's script runner.
 */
public final class a_2 {
    public final g_2 player;

    public a_2(g_2 player) {
        this.player = player;
    }
}
