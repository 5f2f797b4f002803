/*
 * Sets up embed handling around a DeepLinkViewModel. It keeps an analytics DTO tagged with the
 * embed source type and reads the view model's embed events once, at construction.
 */
package app.deeplink

import android.net.Uri
import androidx.lifecycle.LiveData
import app.ui2.AnalyticsParams
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto

class EmbedLinkHandler(
    private val deepLinkViewModel: DeepLinkViewModel,
    private val connectionIntentFactory: AnalyticsParams,
) {
    private val analyticsDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_EMBED.value)
    private val embedEvents: LiveData<EmbedEvents> = deepLinkViewModel.embedEvents

    companion object {
        /**
         * The scheme must match exactly and case-sensitively, so a URI with no scheme (null) or a
         * differently cased one returns false.
         */
        fun isLocalLink(uri: Uri): Boolean = uri.scheme == "local-link"
    }
}
