/*
 * A suspension-restricted interface that exposes a coroutine context, a resume call and a
 * clause-selection attempt that reports success.
 */
package app.continuation

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.RestrictsSuspension as RestrictSuspension

@RestrictSuspension
interface SelectInstance<R> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)

    fun trySelect(clauseObject: Any, result: Any?): Boolean
}
