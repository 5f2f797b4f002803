/*
 * Builds navigation directions to the telraFen destination. The factory creates an
 * ActionNavigationToTelraFen whose argument bundle holds slug and title as strings, plus the
 * analytics DTO stored as Parcelable or Serializable, depending on which interface AnalyticsDto's
 * class implements.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R
import java.io.Serializable

sealed class NavigationActions {

    data class ActionNavigationToTelraFen(
        val slug: String,
        val telraFenTitle: String,
        val analyticsDto: AnalyticsDto
    ) : NavDirections {
        override val actionId = R.id.actionNavigationToTelraFen
        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", slug)
                putString("telraFenTitle", telraFenTitle)

                val type = AnalyticsDto::class.java
                // Parcelable is checked first, so a type that implements both is stored as
                // Parcelable. A type that implements neither throws when arguments is read, not
                // when the action is created.
                if (Parcelable::class.java.isAssignableFrom(type)) {
                    putParcelable("analyticsDto", analyticsDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(type)) {
                    putSerializable("analyticsDto", analyticsDto as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${type.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object factory {
        fun create(
            slug: String,
            telraFenTitle: String,
            analyticsDto: AnalyticsDto
        ): NavDirections = ActionNavigationToTelraFen(slug, telraFenTitle, analyticsDto)
    }
}
