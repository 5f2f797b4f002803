/*
 * Builds the navigation action that opens video details. create stores slug, videoTitle, an
 * AnalyticsDto and containerSlug in a private data class that is exposed only as NavDirections,
 * and every read of arguments assembles a new Bundle from these values.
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
abstract class VideoDetailsNavigationActions {

    private data class ActionNavigationToVideoDetails(
        private val slug: String,
        private val videoTitle: String,
        private val analyticsDto: AnalyticsDto,
        private val containerSlug: String,
    ) : Link {

        /**
         * actionId is the resource id that NavController.navigate uses to pick the action.
         */
        override val actionId = R.id.actionNavigationToVideoDetails

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("videoTitle", videoTitle)
                // putParcelable or putSerializable is chosen by checking the AnalyticsDto class
                // itself, so every call takes the same branch; a class that implements neither
                // makes reading arguments throw UnsupportedOperationException, while create still
                // succeeds.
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
                putString("containerSlug", containerSlug)
            }
    }

    companion object factory {
        fun create(
            slug: String,
            videoTitle: String,
            analyticsDto: AnalyticsDto,
            containerSlug: String,
        ): Link {
            return ActionNavigationToVideoDetails(
                slug = slug,
                videoTitle = videoTitle,
                analyticsDto = analyticsDto,
                containerSlug = containerSlug
            )
        }
    }

}
