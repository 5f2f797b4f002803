package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the internal web view (see InternalWebviewDirections): the address to
 * open, and whether the page's own title replaces it in the bar.
 */
data class WebviewArguments(val url: String?, val useWebviewTitle: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewArguments {
            bundle.classLoader = WebviewArguments::class.java.classLoader
            return WebviewArguments(bundle.getString("url"), bundle.getBoolean("useWebviewTitle", false))
        }
    }
}
