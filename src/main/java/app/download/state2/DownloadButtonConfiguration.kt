/*
 * Holds the content item plus an optional context and fragment manager, which the view model
 * forwards to each command.
 */
package app.download.state2

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.sydarix.qub.common.media.dto.library.ContentDto
import androidx.annotation.Keep

@Keep
data class DownloadButtonConfiguration(
        val contentDto: ContentDto,
        val context: Context?,
        val fragmentManager: FragmentManager?,
)
