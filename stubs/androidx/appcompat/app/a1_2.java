package androidx.appcompat.app;

import captions.CaptionTrackInfo;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from lambdas the JW Player
 * SDK posts: kind 20 hands a built player to a listener; kind 27 and 28 tie a player bridge or an
 * ads controller to the screen's lifecycle through lifecycle observers that stay out of the build
 * (the player knot's ring), so running those keeps their arguments and does nothing.
 */
public final class a1_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public a1_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((CaptionTrackInfo.PlayerListener) target).setPlayer((CaptionTrackInfo) argument);
        }
    }
}
