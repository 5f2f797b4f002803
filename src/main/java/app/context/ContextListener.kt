/*
 * Callback a ContextHolder invokes with each context it sets or holds.
 */
package app.context

import android.content.Context

interface ContextListener {
    fun onContextAvailable(context: Context)
}
