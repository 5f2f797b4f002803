/*
 * Holds the typed navigation arguments for TelraFenFragment, all three required and non-null.
 * fromBundle checks the keys in a fixed order (slug, telraFenTitle, analyticsDto) and throws
 * IllegalArgumentException at the first one that is missing or null. For example, a bundle with
 * none of the keys reports only slug.
 */
package com.sydarix.qub.toolbox.audio.show

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class TelraFenFragmentArgs(
    val slug: String,
    val telraFenTitle: String,
    val analyticsDto: AnalyticsDto,
) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TelraFenFragmentArgs {
            // Set before any read, so a parcelled AnalyticsDto is unmarshalled with this class's
            // loader.
            bundle.classLoader = TelraFenFragmentArgs::class.java.classLoader
            val __slug: String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __telraFenTitle: String?
            if (bundle.containsKey("telraFenTitle")) {
                __telraFenTitle = bundle.getString("telraFenTitle")
                if (__telraFenTitle == null) {
                    throw IllegalArgumentException("Argument \"telraFenTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"telraFenTitle\" is missing and does not have an android:defaultValue")
            }
            val __analyticsDto: AnalyticsDto?
            if (bundle.containsKey("analyticsDto")) {
                // This tests the class, not the stored value, so the result is the same on every
                // call. If AnalyticsDto is neither Parcelable nor Serializable, a present key
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)
                ) {
                    // The untyped get plus cast means a value of another type under this key
                    // throws ClassCastException, not IllegalArgumentException.
                    __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                } else {
                    throw UnsupportedOperationException(
                        AnalyticsDto::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__analyticsDto == null) {
                    throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
            }
            // Every branch above either assigns a non-null value or throws, so all three are
            // non-null here.
            return TelraFenFragmentArgs(__slug, __telraFenTitle, __analyticsDto)
        }
    }
}
