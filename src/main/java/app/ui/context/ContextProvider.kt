/*
 * Gives callers an Android Context and string resource lookup by id.
 */
package app.ui.context

import android.content.Context

interface ContextProvider {

  val context: Context

  fun getString(resId: Int): String
}
