package app.statecore;

/**
 * Stand-in for the JW Player SDK's base of parcelable ad configuration states (not served here):
 * built from the factory that makes it and a kind.
 */
public abstract class StateBase {
    public StateBase(StateFactoryBase factory, int kind) {
    }
}
