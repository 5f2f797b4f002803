/*
 * An interface with input, result and throwable type parameters that declares no methods.
 */
package app.callback;

public interface ThrowingCallback<TInput, TResult, TException extends Throwable> {
}
