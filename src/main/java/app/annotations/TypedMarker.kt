/*
 * Declares an empty generic marker interface; implementing it adds no members.
 */
package app.annotations

interface TypedMarker<T>
