/*
 * Carries the two required navigation arguments of the channel details screen and rebuilds them
 * from a Bundle, rejecting a bundle where slug or title is absent or null.
 */
package ade.tv.main.ui.main.channel

import android.os.Bundle
import androidx.navigation.NavArgs
import app.annotations.Keep2

@Keep2
data class ChannelDetailsFragmentArgs(
    val slug: String,
    val title: String,
) : NavArgs {
    companion object {
        /**
         * Lets Java callers write ChannelDetailsFragmentArgs.fromBundle without naming Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelDetailsFragmentArgs {
            bundle.setClassLoader(ChannelDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("slug")) {
                throw IllegalArgumentException(
                    "Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            // A key that exists but maps to null passes the containsKey check and fails here; an
            // empty string is accepted.
            val slug = bundle.getString("slug") ?: throw IllegalArgumentException(
                "Argument \"slug\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException(
                "Argument \"title\" is marked as non-null but was passed a null value.")
            return ChannelDetailsFragmentArgs(slug, title)
        }
    }
}
