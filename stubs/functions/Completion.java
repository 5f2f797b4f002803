package functions;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): told that a task is
 * done.
 */
public interface Completion {
    void complete();
}
