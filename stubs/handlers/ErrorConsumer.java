package handlers;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): takes an error that
 * nothing else handled.
 */
public interface ErrorConsumer {
    void accept(Object error);
}
