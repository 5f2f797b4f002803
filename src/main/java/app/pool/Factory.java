/*
 * Declares a creator of new objects, given to Pools when a pool is built.
 */
package app.pool;

public interface Factory<T> {
   Object create();
}
