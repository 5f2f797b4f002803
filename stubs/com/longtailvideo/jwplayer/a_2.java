package com.longtailvideo.jwplayer;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name its
 * callers use: its build settings. a is the core's build, b forces the core to be installed again,
 * c loads the release (not the debug) player page.
 */
public final class a_2 {
    public static final String a = "0";
    public static final boolean b = false;
    public static final boolean c = true;
}
