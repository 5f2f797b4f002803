package com.google.android.exoplayer2.audio;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from lambdas the JW Player
 * SDK posts with a flag: kind 1 pauses or resumes the IMA plug-in's ad, kind 2 hands a settings
 * presenter its new state, kind 4 tells a looping state's listener. Their bodies are not written:
 * running the lambda keeps its arguments and does nothing. Kind 3 mutes or unmutes a web player's media provider
 * (HandlerProvider.mute, on the handler's thread).
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public a_2(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((com.longtailvideo.jwplayer.core.providers.HandlerProvider) target).provider.mute(value);
        }
    }
}
