/*
 * Rebuilds a custom page's navigation arguments from a Bundle. fromBundle throws
 * IllegalArgumentException unless slug and title are present and non-null, while customId is
 * optional.
 */
package app.customPage

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomPageFragmentArgs(
    val slug: String,
    val title: String,
    val customId: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomPageFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CustomPageFragmentArgs::class.java.classLoader)
            val slug: String?
            if (bundle.containsKey("slug")) {
                slug = bundle.getString("slug")
                // A key that is present but holds null also fails, since the field is non-null; a
                // missing key and a null value get different messages.
                if (slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }

            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // A missing key is not an error here; a key stored with a null value also gives null.
            val customId: String? = if (bundle.containsKey("customId")) {
                bundle.getString("customId")
            } else {
                null
            }
            return CustomPageFragmentArgs(slug, title, customId)
        }
    }
}
