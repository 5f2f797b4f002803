/*
 * Resolves string resources through the held Android Context for ContextProvider callers.
 */
package app.resources

import android.content.Context
import app.ui.context.ContextProvider

class ResourceStringProvider(
    override val context: Context,
) : ContextProvider {
    override fun getString(resId: Int): String = context.getString(resId)
}
