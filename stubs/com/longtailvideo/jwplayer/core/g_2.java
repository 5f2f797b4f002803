package com.longtailvideo.jwplayer.core;

import com.longtailvideo.jwplayer.feature.PlayerFeature;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here): what runs scripts
 * on the web player. b runs one, checking the features it needs and, when immediate, holding it
 * until the player is ready; a runs a command that way; runScript is the work b hands to the main
 * thread.
 */
public abstract class g_2 {
    public abstract void b(String script, boolean eagerSetup, boolean immediate, PlayerFeature... features);

    public abstract void runScript(boolean eagerSetup, String script);

    public final void a(String script) {
        b(script, false, true);
    }
}
