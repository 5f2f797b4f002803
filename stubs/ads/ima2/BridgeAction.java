package ads.ima2;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere) from the lambdas the IMA DAI
 * bridge posts (0 resume, 1 destroy, 2 pause, 3 init). Their bodies call the bridge's stream
 * classes, which are not in the build yet (the player knot); until they are, running the lambda
 * keeps its arguments and does nothing.
 */
public final class BridgeAction implements Runnable {
    public final Object bridge;
    public final int kind;

    public BridgeAction(Object bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
