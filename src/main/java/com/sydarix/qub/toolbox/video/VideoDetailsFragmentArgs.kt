/*
 * Carries the four typed navigation arguments of a video details screen and converts them to and
 * from an Android Bundle. toBundle writes each value under a key equal to its property name, and
 * fromBundle reads those same keys back, so the key strings in both methods must stay in step.
 * fromBundle rejects a missing key or a null value with IllegalArgumentException. equals, hashCode
 * and toString all use every one of the four properties.
 */
package com.sydarix.qub.toolbox.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

/**
 * Generated class with helpers to facilitate providing typed data and accessing it from a general
 * [NavArgs]
 */
public class VideoDetailsFragmentArgs(
        public val slug: String,
        public val videoTitle: String,
        public val analyticsDto: AnalyticsDto,
        public val containerSlug: String,
) : NavArgs {
    @SuppressWarnings("CheckResult")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("videoTitle", this.videoTitle)
        // The test is made on the declared class, not on the instance, so AnalyticsDto's type
        // fixes the branch. Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
            result.putParcelable("analyticsDto", this.analyticsDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
            result.putSerializable("analyticsDto", this.analyticsDto as Serializable)
        } else {
            // Reached only when AnalyticsDto implements neither interface, in which case no Bundle
            // can be built for these arguments at all.
            throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("containerSlug", this.containerSlug)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDetailsFragmentArgs) return false
        if (slug != other.slug) return false
        if (videoTitle != other.videoTitle) return false
        if (analyticsDto != other.analyticsDto) return false
        if (containerSlug != other.containerSlug) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the same four fields that equals compares, with the usual 31 multiplier, so
        // equal argument objects always produce equal hashes.
        var result = slug.hashCode()
        result = 31 * result + videoTitle.hashCode()
        result = 31 * result + analyticsDto.hashCode()
        result = 31 * result + containerSlug.hashCode()
        return result
    }

    public override fun toString(): String {
        return "VideoDetailsFragmentArgs(slug=$slug, videoTitle=$videoTitle, analyticsDto=$analyticsDto, containerSlug=$containerSlug)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
            // Set before any read so that the stored analyticsDto object is rebuilt with this
            // class's class loader.
            bundle.setClassLoader(VideoDetailsFragmentArgs::class.java.classLoader)
            // Presence and null are checked separately. A key that is present but holds null still
            // fails, with a different message.
            if (!bundle.containsKey("slug")) {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val slug = bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("videoTitle")) {
                throw IllegalArgumentException("Required argument \"videoTitle\" is missing and does not have an android:defaultValue")
            }
            val videoTitle = bundle.getString("videoTitle")
                    ?: throw IllegalArgumentException("Argument \"videoTitle\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("analyticsDto")) {
                throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
            }
            // The same type check as in toBundle, made before reading so that an unsupported
            // AnalyticsDto fails with the same error on both sides.
            if (!Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get serves both the Parcelable and the Serializable storage paths. A
            // stored value of another type fails this cast with ClassCastException rather than
            // IllegalArgumentException.
            val analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                    ?: throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("containerSlug")) {
                throw IllegalArgumentException("Required argument \"containerSlug\" is missing and does not have an android:defaultValue")
            }
            val containerSlug = bundle.getString("containerSlug")
                    ?: throw IllegalArgumentException("Argument \"containerSlug\" is marked as non-null but was passed a null value.")
            return VideoDetailsFragmentArgs(slug, videoTitle, analyticsDto, containerSlug)
        }
    }
}
