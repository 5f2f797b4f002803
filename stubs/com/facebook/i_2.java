package com.facebook;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name
 * its callers use: the builder that VastTagParser fills and AdBreak reads (c the ad tags, d the
 * offset, e the ad type, f the skip offset, g the custom parameters). The int names the kind of
 * builder, as the callers pass it.
 */
public final class i_2 {
    public final int kind;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public i_2(int kind) {
        this.kind = kind;
    }
}
