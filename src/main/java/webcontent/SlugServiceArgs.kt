package webcontent

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the web view that opens an address the slug service could not resolve
 * to a screen of the app: that address, under the name the slug service was asked with.
 */
data class SlugServiceArgs(val slug: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlugServiceArgs {
            bundle.classLoader = SlugServiceArgs::class.java.classLoader
            return SlugServiceArgs(requiredString(bundle, "slug"))
        }
    }
}
