package app.exceptions;

/** Stackless exception with a single shared instance. */
public final class SilentException extends StacklessException {
    /**
     * The shared instance is thrown repeatedly and never records a stack trace.
     */
    public static final SilentException INSTANCE = new SilentException();
    static {
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }
}
