/*
 * Generic interface with an empty body and no members.
 */
package app.reactive;

public interface ReactiveObserver<T>
{
}
