/*
 * Callback contract that hands one ContentDto to the implementer through onContent.
 */
package app.callback2

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentCallback {
    fun onContent(content: ContentDto)
}
