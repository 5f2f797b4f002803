/*
 * Sets the lock and reserved views for story and custom-page content: the reserved view shows only
 * when access is not granted, and the lock view is hidden. For other content types both views keep
 * their current visibility.
 */
package app.util3

import android.view.View
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

fun applyLockVisibility(lockView: View, reservedView: View, multiContentData: MultiContentData) {
    val isStory = multiContentData.contentDto is StoryDto
    val isPage = multiContentData.contentDto is CustomPageDto
    when {
        isStory -> {
            reservedView.visibility = if (multiContentData.isGranted) View.GONE else View.VISIBLE
            lockView.visibility = View.GONE
        }

        isPage -> {
            reservedView.visibility = if (multiContentData.isGranted) View.GONE else View.VISIBLE
            lockView.visibility = View.GONE
        }
    }
}
