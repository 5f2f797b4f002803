/*
 * An empty generic interface with type parameter R and no supertypes.
 */
package app.continuation

interface ResultScope<R> {
}
