package reactive.internal;

import nu.r_2;

/**
 * Adds no members of its own to r_2.
 */
public interface Subscriber<T> extends r_2<T> {
}
