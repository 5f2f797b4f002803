package app.continuation

import app.coroutine.RestrictSuspension

/**
 * Has no members; the annotation is all this marker carries.
 */
@RestrictSuspension
interface ScopeMarker {
}
