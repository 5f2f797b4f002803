package functions;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): an action to run.
 */
public interface Action extends Runnable {
}
