package app.statecore;

/**
 * Stand-in for the JW Player SDK's factory of ad configuration states (not served here): only the
 * type a state is made by.
 */
public abstract class StateFactoryBase {
}
