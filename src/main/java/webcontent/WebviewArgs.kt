/*
 * Rebuilds the web content screen's slug argument from a navigation Bundle, through
 * requiredString, which the slug argument classes here share.
 */
package webcontent

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of a web content screen: the slug of the page it shows.
 */
data class WebviewArgs(val slug: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewArgs {
            bundle.classLoader = WebviewArgs::class.java.classLoader
            return WebviewArgs(requiredString(bundle, "slug"))
        }
    }
}

/**
 * Throws IllegalArgumentException both when the key is absent and when it holds null; an empty
 * string passes as a valid value.
 */
internal fun requiredString(bundle: Bundle, key: String): String {
    require(bundle.containsKey(key)) { "Required argument \"$key\" is missing and does not have an android:defaultValue" }
    return bundle.getString(key) ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
}
