/*
 * Rebuilds the radio block screen's four navigation arguments from a Bundle and checks each key
 * before any object is built. The ID and slug must be present and non-null, while the title and
 * picture keys must be present but may hold null. Any failed check throws
 * IllegalArgumentException, so a returned instance always has a non-null ID and slug.
 */
package com.sydarix.qub.toolbox.radio

import android.os.Bundle
import androidx.navigation.NavArgs

data class RadioBlockFragmentArgs(
    val radioBlockId: String,
    val radioBlockSlug: String,
    val radioBlockTitle: String?,
    val radioBlockPicture: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RadioBlockFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = RadioBlockFragmentArgs::class.java.classLoader
            val __radioBlockId : String?
            if (bundle.containsKey("radioBlockId")) {
                __radioBlockId = bundle.getString("radioBlockId")
                // A key that is present but maps to null fails here as well, not only a missing
                // key.
                if (__radioBlockId == null) {
                    throw IllegalArgumentException("Argument \"radioBlockId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockId\" is missing and does not have an android:defaultValue")
            }
            val __radioBlockSlug : String?
            if (bundle.containsKey("radioBlockSlug")) {
                __radioBlockSlug = bundle.getString("radioBlockSlug")
                if (__radioBlockSlug == null) {
                    throw IllegalArgumentException("Argument \"radioBlockSlug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockSlug\" is missing and does not have an android:defaultValue")
            }
            val __radioBlockTitle : String?
            if (bundle.containsKey("radioBlockTitle")) {
                __radioBlockTitle = bundle.getString("radioBlockTitle")
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockTitle\" is missing and does not have an android:defaultValue")
            }
            val __radioBlockPicture : String?
            if (bundle.containsKey("radioBlockPicture")) {
                __radioBlockPicture = bundle.getString("radioBlockPicture")
            } else {
                throw IllegalArgumentException("Required argument \"radioBlockPicture\" is missing and does not have an android:defaultValue")
            }
            return RadioBlockFragmentArgs(__radioBlockId, __radioBlockSlug, __radioBlockTitle, __radioBlockPicture)
        }
    }
}
