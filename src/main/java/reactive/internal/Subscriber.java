package reactive.internal;

/**
 * Adds no members of its own to the reactive-streams Subscriber.
 */
public interface Subscriber<T> extends org.reactivestreams.Subscriber<T> {
}
