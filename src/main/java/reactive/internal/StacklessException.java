package reactive.internal;

/**
 * An exception that doesn't fill in a stacktrace (overriding {@link #fillInStackTrace()}
 * to return itself).
 */
public final class StacklessException extends Throwable {
    
    /**
     * Skipping the stack trace makes creation cheaper. The message is the only diagnostic this
     * exception carries.
     */
    public StacklessException(String message) {
        super(message);
    }
    
    @Override
    public Throwable fillInStackTrace() {
        // don't build an array nor change reference to an already
        // filled in stacktrace
        return this;
    }
}
