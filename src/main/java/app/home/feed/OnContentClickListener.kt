/*
 * Callback that receives the ContentDto of a tapped content item.
 */
package app.home.feed

import com.sydarix.qub.common.media.dto.library.ContentDto

interface OnContentClickListener {
    fun onContentClick(contentDto: ContentDto)
}
