package androidx.emoji2.text;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from lambdas the JW Player
 * SDK posts with two strings: kind 6 starts the IMA plug-in, kind 7 asks the IMA DAI plug-in for a
 * stream. Only the web player's scripts post them (the bridges' init and requestStream, after a
 * licensed setup); their bodies are not written, so running the lambda keeps its arguments and does
 * nothing.
 */
public final class t_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final String first;
    public final String second;

    public t_2(Object target, int kind, String first, String second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
