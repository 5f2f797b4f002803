package app.exceptions;

/** Checked exception with an optional message or cause. */
public final class WrappedException extends Exception {
    public WrappedException() {}
    public WrappedException(String message) { super(message); }
    /**
     * Per Exception(Throwable), the message becomes the cause's toString(), or null without a
     * cause.
     */
    public WrappedException(Throwable cause) { super(cause); }
}
