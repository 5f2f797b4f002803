/*
 * Typed holder for the slug navigation argument. It is built by fromBundle, which accepts only a
 * bundle containing a non-null "slug" string.
 */
package com.sydarix.qub.toolbox.channel

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelDetailsFragmentArgs(
    val slug: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ChannelDetailsFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is rejected because slug has no default value.
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return ChannelDetailsFragmentArgs(__slug)
        }
    }
}
