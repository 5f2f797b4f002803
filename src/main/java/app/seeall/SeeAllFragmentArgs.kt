/*
 * Holds the single required slug navigation argument and rebuilds it from a Bundle. It throws
 * IllegalArgumentException when the key is absent or maps to null.
 */
package app.seeall

import android.os.Bundle
import annotations.Keep2
import androidx.navigation.NavArgs

@Keep2
data class SeeAllFragmentArgs
@JvmOverloads
constructor(
    val slug: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeAllFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = SeeAllFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("slug")) {
                val slug = bundle.getString("slug")
                if (slug == null) throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                SeeAllFragmentArgs( slug)
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
