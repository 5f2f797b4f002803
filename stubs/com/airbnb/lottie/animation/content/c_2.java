package com.airbnb.lottie.animation.content;

import java.util.List;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name its
 * callers use: a playlist update (a, its items), or, built from a kind alone, a holder the player
 * keeps.
 */
public final class c_2 {
    public List a;

    public c_2(List a) {
        this.a = a;
    }

    public c_2(int kind) {
    }

    /** The list it keeps (the overlay views, for the holder a DAI bridge reads). */
    public List a() {
        return a;
    }
}
