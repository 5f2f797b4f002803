package app.statemodel;

/**
 * Stand-in for the JW Player SDK's marker of a state object (not served here).
 */
public interface Stateful {
}
