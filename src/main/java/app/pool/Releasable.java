/*
 * Declares a release operation that takes the value being released.
 */
package app.pool;

public interface Releasable<T> {
   void release(Object value);
}
