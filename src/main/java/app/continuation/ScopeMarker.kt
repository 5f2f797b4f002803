/*
 * An empty marker whose suspend extensions may only suspend through this receiver.
 */
package app.continuation

import kotlin.coroutines.RestrictsSuspension as RestrictSuspension

@RestrictSuspension
interface ScopeMarker {
}
