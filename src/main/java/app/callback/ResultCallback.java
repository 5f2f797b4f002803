/*
 * A generic interface over input and result types that declares no methods.
 */
package app.callback;

public interface ResultCallback<TInput, TResult> {
}
