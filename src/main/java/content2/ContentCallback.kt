/*
 * Callback contract that hands one ContentDto to its implementer.
 */
package content2

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentCallback {
    fun onContent(contentDto: ContentDto)
}
