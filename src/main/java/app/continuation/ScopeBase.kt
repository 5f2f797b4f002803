/*
 * A memberless ScopeMarker subtype that shares the marker's suspension annotation.
 */
package app.continuation

interface ScopeBase : ScopeMarker {
}
