/*
 * A Callable subtype that declares no methods of its own.
 */
package app.reactive;

import java.util.concurrent.Callable;

public interface ReactiveCallable<T> extends Callable<T> {
}
