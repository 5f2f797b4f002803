/*
 * Empty generic interface; it declares no methods or constants.
 */
package app.reactive;

public interface ReactiveMarker<T> {
}
