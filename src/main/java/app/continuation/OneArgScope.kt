/*
 * A ScopeMarker subtype with one type parameter Q and no members.
 */
package app.continuation

interface OneArgScope<Q> : ScopeMarker {}
