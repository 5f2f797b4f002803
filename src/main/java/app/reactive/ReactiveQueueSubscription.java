/*
 * Sub-interface of the simple queue contract that adds no methods.
 */
package app.reactive;

public interface ReactiveQueueSubscription<T> extends ReactiveSimpleQueue<T> {
}
