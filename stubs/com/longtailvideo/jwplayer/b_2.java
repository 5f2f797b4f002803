package com.longtailvideo.jwplayer;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here): the player's API
 * bridge, with the listeners registered on it (j).
 */
public final class b_2 {
    public final CopyOnWriteArraySet j = new CopyOnWriteArraySet();
}
