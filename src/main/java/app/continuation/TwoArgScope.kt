/*
 * A ScopeMarker subtype with two type parameters and no members of its own.
 */
package app.continuation

interface TwoArgScope<P, Q> : ScopeMarker {
}
