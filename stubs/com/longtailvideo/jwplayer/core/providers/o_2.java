package com.longtailvideo.jwplayer.core.providers;

import app.events2.SetupEventDispatcher;
import logging.PlayerLogger;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here): the setup listener
 * a player's plug-ins share, on the setup events it was given.
 */
public final class o_2 implements PlayerLogger {
    public final SetupEventDispatcher setupEvents;

    public o_2(SetupEventDispatcher setupEvents) {
        this.setupEvents = setupEvents;
    }
}
