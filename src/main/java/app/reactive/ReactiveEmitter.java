/*
 * Empty generic interface with no members, usable only as a type.
 */
package app.reactive;

public interface ReactiveEmitter<T> {
}
