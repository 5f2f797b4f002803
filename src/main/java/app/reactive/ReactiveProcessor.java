/*
 * Empty generic interface that adds no methods at all.
 */
package app.reactive;

public interface ReactiveProcessor<T> {
}
