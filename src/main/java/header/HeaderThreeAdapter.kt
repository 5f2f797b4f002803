/*
 * Adapts a channel's footer image and description into a RecyclerView row. createContent turns a
 * ContentDto into ImageTextData, and onBindViewHolder passes the stored content and position to a
 * HeaderThreeViewHolder built from an inflated ItemHeaderThreeBinding.
 */
package header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep2
import binding.ItemHeaderThreeBinding
import app.carousel3.ContentAdapterBase
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.tvaplus.R
import app.home.content.HeaderThreeViewHolder
import app.home.content.ImageTextData

@Keep2
class HeaderThreeAdapter : ContentAdapterBase() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemHeaderThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return HeaderThreeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast makes binding skip any holder of another type without an error.
        val holder = holder as? HeaderThreeViewHolder
        holder?.bind(content, position)
    }

    override fun createContent(dto: ContentDto?): ImageTextData? {
        val channel = if (dto is ChannelDetailsDto) dto else  null

        val footerImageUrl = channel?.footerImageUrl ?: ""
        val footerDescription = channel?.description ?: ""

        // Returns null only when both fields are blank, so an image alone or a description alone
        // still yields data; a DTO that is not a ChannelDetailsDto gives two empty strings and
        // therefore null.
        if (footerImageUrl.isBlank() && footerDescription.isBlank()) return null

        return ImageTextData(footerImageUrl, footerDescription, R.drawable.placeholder_channel)
    }
}
