package androidx.appcompat.app;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from lambdas the JW Player
 * SDK posts: kind 27 and 28 tie a player bridge or an ads controller to the screen's lifecycle,
 * kind 20 hands a built player to a listener. Their bodies call the player classes that are not
 * in the build yet (the player knot); until they are, running the lambda keeps its arguments and
 * does nothing.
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
    }
}
