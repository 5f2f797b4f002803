package errors;

import event.bridge.EventBase;

/**
 * Stand-in for the JW Player SDK's error reporter (not served here): where a component reports an
 * error by code and message, or dispatches a warning event.
 */
public interface ErrorReporter {
    void reportError(int code, String message);

    void dispatch(Enum type, EventBase event);
}
