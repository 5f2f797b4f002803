/*
 * Picks a screen's header fragment from the media types it lists and passes the optional listener
 * through; the video-parent check wins over the podcast check.
 */
package app.media.header

import androidx.fragment.app.Fragment
import app.audio.AudioHeaderFragment
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import videoparentheader.VideoParentHeaderFragment

object MediaHeaderFragmentFactory {
    fun createHeaderFragment(
        mediaTypeEnums: List<MediaTypeEnum>,
        onHeaderListener: HeaderListener?,
    ): Fragment? {
        // A list with a type from ALL's media types and also PODCAST_EPISODE gets the video-parent
        // header; an empty list gets null.
        return when {
            mediaTypeEnums.any {
                VideoParentSectionFilterEnum.ALL.toMediaTypes().contains(it)
            } -> VideoParentHeaderFragment(onHeaderListener)

            mediaTypeEnums.contains(MediaTypeEnum.PODCAST_EPISODE) -> AudioHeaderFragment(onHeaderListener)
            else -> null
        }
    }
}
