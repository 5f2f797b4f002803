/*
 * Builds the navigation action that opens a video's parent. create stores slug, videoParentTitle
 * and an AnalyticsDto in a private data class that callers see only as NavDirections, and each
 * read of arguments builds a new Bundle from these three values.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import annotations.Keep
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R
import java.io.Serializable
import androidx.navigation.NavDirections as Link

@Keep
abstract class VideoParentNavigationActions {

    /**
     * Because this is a data class, two actions built from equal arguments compare equal.
     */
    private data class ActionNavigationToVideoParent(
        private val slug: String,
        private val videoParentTitle: String,
        private val analyticsDto: AnalyticsDto
    ) : Link {

        override val actionId = R.id.actionNavigationToVideoParent

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("videoParentTitle", videoParentTitle)
                // The branch depends on the AnalyticsDto class, not on the instance, so it is the
                // same for every call; a class implementing neither interface makes reading
                // arguments throw, although create succeeds.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putParcelable("analyticsDto", analyticsDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putSerializable("analyticsDto", analyticsDto as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AnalyticsDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object factory {
        fun create(
            slug: String,
            videoParentTitle: String,
            analyticsDto: AnalyticsDto,
        ): Link {
            return ActionNavigationToVideoParent(
                slug = slug,
                videoParentTitle = videoParentTitle,
                analyticsDto = analyticsDto
            )
        }
    }

}
