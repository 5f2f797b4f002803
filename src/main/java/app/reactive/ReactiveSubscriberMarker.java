/*
 * Empty generic interface with no members, used only as a type.
 */
package app.reactive;

public interface ReactiveSubscriberMarker<T> {

}
