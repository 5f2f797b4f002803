package webcontent

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the slug web view: the page's slug and the text shown until the page
 * gives its own title (empty when the caller gives none).
 */
data class SlugArgs(val slug: String, val fallbackUrl: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlugArgs {
            bundle.classLoader = SlugArgs::class.java.classLoader
            return SlugArgs(requiredString(bundle, "slug"), bundle.getString("fallbackUrl").orEmpty())
        }
    }
}
