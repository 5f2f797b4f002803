/*
 * Typed holder for the three navigation arguments of a video parent screen, built from an Android
 * Bundle by fromBundle. Each required key must be present and non-null, or fromBundle throws
 * IllegalArgumentException. equals, hashCode and toString all cover slug, videoParentTitle and
 * analyticsDto together.
 */
package com.sydarix.qub.toolbox.video.videoParent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

/**
 * Generated class with helpers to facilitate providing typed data and accessing it from a general
 * [NavArgs]
 */
public class VideoParentFragmentArgs(
        public val slug: String,
        public val videoParentTitle: String,
        public val analyticsDto: AnalyticsDto,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoParentFragmentArgs) return false
        if (slug != other.slug) return false
        if (videoParentTitle != other.videoParentTitle) return false
        if (analyticsDto != other.analyticsDto) return false
        return true
    }

    public override fun hashCode(): Int {
        // Mixes the three fields that equals compares, with multiplier 31, so equal objects share
        // a hash.
        var result = slug.hashCode()
        result = 31 * result + videoParentTitle.hashCode()
        result = 31 * result + analyticsDto.hashCode()
        return result
    }

    public override fun toString(): String {
        return "VideoParentFragmentArgs(slug=$slug, videoParentTitle=$videoParentTitle, analyticsDto=$analyticsDto)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VideoParentFragmentArgs {
            // Applied before reading so that the stored analyticsDto object is rebuilt with this
            // class's loader.
            bundle.setClassLoader(VideoParentFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("slug")) {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val slug = bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("videoParentTitle")) {
                throw IllegalArgumentException("Required argument \"videoParentTitle\" is missing and does not have an android:defaultValue")
            }
            val videoParentTitle = bundle.getString("videoParentTitle")
                    ?: throw IllegalArgumentException("Argument \"videoParentTitle\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("analyticsDto")) {
                throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
            }
            // Fails with UnsupportedOperationException when AnalyticsDto implements neither
            // Parcelable nor Serializable, since no Bundle value of that type could exist.
            if (!Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null ends up here and fails. A value of another type fails the
            // cast with ClassCastException instead.
            val analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                    ?: throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
            return VideoParentFragmentArgs(slug, videoParentTitle, analyticsDto)
        }
    }
}
