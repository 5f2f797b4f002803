package app.ui.context

import android.content.Context

/** Resolves texts against the application context that Koin was started with. */
class AppContextProvider(override val context: Context) : ContextProvider {
    override fun getString(resId: Int): String = context.getString(resId)
}
