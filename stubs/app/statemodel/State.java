package app.statemodel;

/**
 * Stand-in for the JW Player SDK's type of what a state builder makes (not served here): the
 * parcelable ad configuration states (app.statecore.StateBase) are ones.
 */
public interface State {
}
