/*
 * Extends the simple queue with requestFusion, which takes and returns an int mode.
 */
package app.reactive;

public interface ReactiveFuseable<T> extends ReactiveSimpleQueue<T> {
	int requestFusion(int mode);
}
