package com.a.a.a.a.b.a;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): an ad's properties: skippable (a), autoplay (b), skip offset (c) and
 * position (d).
 */
public final class e_2 {
    public final boolean a;
    public final boolean b;
    public final Object c;
    public final Object d;

    public e_2(boolean skippable, Float skipOffset, boolean autoPlay, Object position) {
        this.a = skippable;
        this.c = skipOffset;
        this.b = autoPlay;
        this.d = position;
    }
}
