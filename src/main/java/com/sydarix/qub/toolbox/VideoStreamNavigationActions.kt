/*
 * Builds the navigation action that opens a video stream from a slug and an optional AnalyticsDto;
 * callers see it only as NavDirections, and arguments is rebuilt into a new Bundle on each read.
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
abstract class VideoStreamNavigationActions {

    private data class ActionNavigationToVideoStream(
        private val slug: String,
        private val analyticsDto: AnalyticsDto?,
    ) : Link {

        override val actionId = R.id.actionNavigationToVideoStream

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                // Unlike the other actions, there is no throwing else branch: if AnalyticsDto is
                // neither Parcelable nor Serializable, the key is left out, and a null
                // analyticsDto is stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putParcelable("analyticsDto", analyticsDto as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putSerializable("analyticsDto", analyticsDto as Serializable?)
                }
            }
    }

    companion object factory {
        fun create(
            slug: String,
            analyticsDto: AnalyticsDto?
        ): Link {
            return ActionNavigationToVideoStream(
                slug = slug,
                analyticsDto = analyticsDto
            )
        }
    }

}
