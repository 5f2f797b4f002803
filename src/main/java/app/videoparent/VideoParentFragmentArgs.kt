/*
 * Holds the required slug navigation argument for the video parent screen and rebuilds it from a
 * Bundle.
 */
package app.videoparent

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoParentFragmentArgs(
    val slug: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoParentFragmentArgs {
            // The class loader is set before any value is read.
            bundle.classLoader = VideoParentFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return VideoParentFragmentArgs(__slug)
        }
    }
}
