/*
 * Builds the navigation action that opens a feed. create wraps an AnalyticsDto and three optional
 * strings in a private data class, so callers only ever see NavDirections. The Bundle is assembled
 * each time arguments is read, and a slug, title or imageUrl left at its null default is still
 * written under its key as null.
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
abstract class FeedNavigationActions {

    private data class ActionNavigationToFeed(
        private val analyticsDto: AnalyticsDto,
        private val slug: String?,
        private val title: String?,
        private val imageUrl: String?
    ) : Link {

        override val actionId = R.id.actionNavigationToFeed

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("title", title)
                // The check is made on the AnalyticsDto class, not on the instance, so every call
                // takes the same branch; if the class implements neither interface, reading
                // arguments throws even though create itself succeeded.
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
                putString("imageUrl", imageUrl)
            }
    }

    companion object factory {
        fun create(
            analyticsDto: AnalyticsDto,
            slug: String? = null,
            title: String? = null,
            imageUrl: String? = null
        ): Link {
            return ActionNavigationToFeed(
                analyticsDto = analyticsDto,
                slug = slug,
                title = title,
                imageUrl = imageUrl
            )
        }
    }

}
