/*
 * Carries the four arguments of the VOD player screen and converts them to and from an Android
 * Bundle under the keys slug, videoTitle, analyticsDto and containerSlug. toBundle writes these
 * keys and fromBundle reads them back, so both must use the same key strings. fromBundle throws
 * IllegalArgumentException when any key is absent or holds null. equals and hashCode compare all
 * four values, including the two private ones.
 */
package ade.tv.main.ui.player

import android.os.Bundle
import android.os.Parcelable
import com.sydarix.qub.common.media.dto.AnalyticsDto
import androidx.navigation.NavArgs
import java.io.Serializable

class PlayerVodFragmentArgs(
    val slug: String,
    private val videoTitle: String,
    val analyticsDto: AnalyticsDto,
    private val containerSlug: String,
) : NavArgs {
    /**
     * Writes all four values; AnalyticsDto is stored as a Parcelable if its class implements
     * Parcelable, otherwise as a Serializable.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("slug", slug)
            putString("videoTitle", videoTitle)
            when {
                // Parcelable is tested first, so a type implementing both interfaces is stored
                // with putParcelable.
                Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> {
                    putParcelable("analyticsDto", analyticsDto as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> {
                    putSerializable("analyticsDto", analyticsDto as Serializable)
                }
                else -> {
                    // Thrown when AnalyticsDto implements neither interface, so no bundle is
                    // returned and containerSlug is never written.
                    throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            putString("containerSlug", containerSlug)
        }
    }

    /**
     * Folds the four field hashes in declaration order with multiplier 31, using the same four
     * fields as equals, so equal instances hash alike; for example result starts as
     * slug.hashCode(), then becomes 31 times that plus videoTitle.hashCode().
     */
    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + videoTitle.hashCode()
        result = 31 * result + analyticsDto.hashCode()
        result = 31 * result + containerSlug.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerVodFragmentArgs(slug=" + slug + ", videoTitle=" + videoTitle + ", analyticsDto=" + analyticsDto + ", containerSlug=" + containerSlug + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PlayerVodFragmentArgs) return false
        if (slug != other.slug) return false
        if (videoTitle != other.videoTitle) return false
        if (analyticsDto != other.analyticsDto) return false
        if (containerSlug != other.containerSlug) return false
        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerVodFragmentArgs {
            // Set before any read so that bundle.get can rebuild AnalyticsDto with this class's
            // loader when it is unparcelled.
            bundle.classLoader = PlayerVodFragmentArgs::class.java.classLoader
            val __slug : String
            if (bundle.containsKey("slug")) {
                // A key that is present but holds null is rejected like a missing key, because the
                // property is non-null.
                __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }

            val __videoTitle: String
            if (bundle.containsKey("videoTitle")) {
                __videoTitle = bundle.getString("videoTitle") ?: throw IllegalArgumentException("Argument \"videoTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"videoTitle\" is missing and does not have an android:defaultValue")
            }

            val __analyticsDto: AnalyticsDto
            if (!bundle.containsKey("analyticsDto")) {
                throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
            } else {
                // bundle.get returns whichever form toBundle stored; if the key holds some other
                // type, the cast fails with ClassCastException rather than
                // IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) || Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                            ?: throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            val __containerSlug: String
            if (bundle.containsKey("containerSlug")) {
                __containerSlug = bundle.getString("containerSlug") ?: throw IllegalArgumentException("Argument \"containerSlug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"containerSlug\" is missing and does not have an android:defaultValue")
            }

            // Argument order matches the constructor: slug, videoTitle, analyticsDto,
            // containerSlug.
            return PlayerVodFragmentArgs(__slug, __videoTitle, __analyticsDto, __containerSlug)
        }
    }
}
