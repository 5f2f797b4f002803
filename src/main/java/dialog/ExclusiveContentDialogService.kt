package dialog

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Decides whether the exclusive content popup applies to a content, and shows it.
 */
interface ExclusiveContentDialogService {
    fun canShow(contentDto: ContentDto?): Boolean
    suspend fun showDialog(contentDto: ContentDto?)
}
