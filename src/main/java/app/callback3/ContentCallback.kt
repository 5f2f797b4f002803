/*
 * Delivers a ready content's id, related id list and optional owner.
 */
package app.callback3

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

interface ContentCallback {
    fun onContentReady(
        contentId: String,
        listId: List<String>,
        provider: ContentOwnerEnum?
    )
}
