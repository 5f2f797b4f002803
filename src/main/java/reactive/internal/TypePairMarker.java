/*
 * Declares an empty generic interface with two type parameters.
 */
package reactive.internal;

public interface TypePairMarker<V, P> {}
