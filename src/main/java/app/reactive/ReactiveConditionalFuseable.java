/*
 * Joins the fuseable queue contract with a Reactive Streams Subscription, adding nothing.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface ReactiveConditionalFuseable<T> extends ReactiveFuseable<T>, Subscription {
}
