/*
 * Holds the navigation arguments for a feed screen and rebuilds them from a Bundle. analyticsDto
 * is required, while slug, title and imageUrl stay null when their keys are absent. fromBundle
 * reads each key by its literal name, so the keys must match the names the sending side writes.
 */
package com.sydarix.qub.toolbox.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class FeedFragmentArgs(
    val analyticsDto: AnalyticsDto, 
    val slug: String? = null,
    val title: String? = null,
    val imageUrl: String? = null
) : NavArgs {

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle, ): FeedFragmentArgs {
            var slug : String? = null
            var title : String? = null
            var analyticsDto : AnalyticsDto
            var imageUrl: String? = null

            // Setting the class loader first lets the Bundle unparcel the AnalyticsDto object with
            // this app's classes.
            bundle.setClassLoader(FeedFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("slug")) {
                slug = bundle.getString("slug")
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            }
            if (bundle.containsKey("analyticsDto")) {
                // The type check guards the cast below. A present key holding null still fails
                // with IllegalArgumentException, so the returned analyticsDto is never null.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    analyticsDto = bundle.get("analyticsDto") as AnalyticsDto? ?: throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
            }

            if (bundle.containsKey("imageUrl")) {
                imageUrl = bundle.getString("imageUrl")
            }
            return FeedFragmentArgs(analyticsDto, slug, title, imageUrl)
        }
    }
}
