package com.bumptech.glide.load.engine;

import java.util.HashMap;

/**
 * Stand-in for a shortened holder class of the bundled JW Player SDK (not served here), under the
 * name its callers use: an int a and an object c; built from a kind alone, c is a map keyed by the
 * counter a (the provider's pending errors, the playback handler's cache).
 */
public final class w_2 {
    public int a;
    public Object c;

    public w_2(int kind) {
        this.c = new HashMap();
    }

    public w_2(int a, Object c) {
        this.a = a;
        this.c = c;
    }
}
