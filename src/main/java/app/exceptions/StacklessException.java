/*
 * A base exception that never captures a stack trace; testMode is true whenever the
 * surefire.test.class.path system property is set.
 */
package app.exceptions;

/** Stackless version of {@code Exception}. */
public abstract class StacklessException extends Exception {
    public static final boolean testMode = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override public final synchronized Throwable fillInStackTrace() { return null; }
}
