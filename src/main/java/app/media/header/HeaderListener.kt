package app.media.header

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Passed, possibly null, to header fragments built by MediaHeaderFragmentFactory.
 */
interface HeaderListener {
    fun onHeaderClick()

    /** A header's filter gives the media types the screen lists. */
    fun onHeaderCreated(mediaTypes: List<MediaTypeEnum>)
}
