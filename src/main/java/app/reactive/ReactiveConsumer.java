package app.reactive;

import app.streams.Subscriber;

/**
 * Subscriber under another name; declares no methods of its own.
 */
public interface ReactiveConsumer<T> extends Subscriber<T> {
}
