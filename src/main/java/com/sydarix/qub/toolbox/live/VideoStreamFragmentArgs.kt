/*
 * Builds the stream fragment's navigation arguments from a Bundle: slug is required and non-null,
 * analyticsDto is optional. fromBundle sets the class loader first, then validates each key in
 * turn, and throws rather than returning partial arguments.
 */
package com.sydarix.qub.toolbox.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class VideoStreamFragmentArgs(
  val slug: String,
  val analyticsDto: AnalyticsDto? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoStreamFragmentArgs {
      // Set before any read so a parceled AnalyticsDto is resolved with this app's classes.
      bundle.classLoader = VideoStreamFragmentArgs::class.java.classLoader
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __analyticsDto : AnalyticsDto?
      if (bundle.containsKey("analyticsDto")) {
        // Checked at runtime; a present key holding null yields a null DTO.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
          __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
        } else {
          throw UnsupportedOperationException(AnalyticsDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __analyticsDto = null
      }
      return VideoStreamFragmentArgs(__slug, __analyticsDto)
    }
  }
}
