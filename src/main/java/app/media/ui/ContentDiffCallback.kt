package app.media.ui

import androidx.recyclerview.widget.DiffUtil
import com.sydarix.qub.common.media.dto.library.ContentDto
import annotations.Keep2

/**
 * Compares [ContentDto] items by their content id.
 */
@Keep2
class ContentDiffCallback : DiffUtil.ItemCallback<ContentDto>() {
    override fun areItemsTheSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        oldItem.contentId == newItem.contentId

    /**
     * Compares the whole item, so an item whose other fields change under the same id is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: ContentDto, newItem: ContentDto): Boolean =
        oldItem == newItem
}
