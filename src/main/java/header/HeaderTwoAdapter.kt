/*
 * Turns a channel's header image and video stream details into HeaderTwoData for a RecyclerView
 * row. toItem builds the data from a ContentDto, and each HeaderTwoViewHolder is created with the
 * OnSlugClickListener given to the constructor, so every row reports clicks to that same listener.
 */
package header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep2
import binding.ItemHeaderTwoBinding
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.tvaplus.R
import app.home.content.BaseContentAdapter
import app.home.content.HeaderTwoData
import app.home.content.HeaderTwoViewHolder
import app.home.content.OnSlugClickListener

@Keep2
class HeaderTwoAdapter(private var headerTwoOnClickListener: OnSlugClickListener) : BaseContentAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemHeaderTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return HeaderTwoViewHolder(binding, headerTwoOnClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as? HeaderTwoViewHolder
        holder?.bind(content, position)
    }

    override fun toItem(contentDto: ContentDto?): HeaderTwoData? {
        val channel = if (contentDto is ChannelDetailsDto) contentDto else  null

        val headerImageUrl = channel?.headerImageUrl ?: ""

        // Reference id, slug and title all come from videoStream; a missing stream turns each of
        // them into an empty string.
        val headerImageEventData = channel?.videoStream?.referenceId ?: ""
        val headerImageSlug = channel?.videoStream?.slug ?: ""
        val headerImageLabel = channel?.videoStream?.title ?: ""
        // Only the image URL and the slug decide whether a row exists: with URL "" and slug "x"
        // data is still built, and the reference id and title may be empty; with both blank the
        // result is null.
        if (headerImageUrl.isBlank() && headerImageSlug.isBlank()) return null

        return HeaderTwoData(
            headerImageUrl, false,
            headerImageEventData, headerImageSlug, headerImageLabel,
            R.drawable.placeholder_channel
        )
    }
}
