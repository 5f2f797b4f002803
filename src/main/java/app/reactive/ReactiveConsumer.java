/*
 * A Reactive Streams Subscriber subtype that declares no extra methods.
 */
package app.reactive;

import org.reactivestreams.Subscriber;

public interface ReactiveConsumer<T> extends Subscriber<T> {
}
