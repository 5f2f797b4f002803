/*
 * Minimal queue contract of offer, poll, isEmpty and clear, with values typed as Object.
 */
package app.reactive;

public interface ReactiveSimpleQueue<T> {
	boolean offer(Object t);

	Object poll();

	boolean isEmpty();

	void clear();
}
