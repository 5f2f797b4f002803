/*
 * Fills a stream summary row with title and caption text, text and background colors chosen from
 * the channel source, and a logo image. bind casts the item to VideoStreamSummaryModel and runs
 * each helper in turn. bindItem is another entry point to the same path. Colors and the logo are
 * applied only when a value is found, so otherwise a recycled row keeps its previous colors or
 * logo.
 */
package app.video.details

import annotations.Keep2
import app.ui.binding2.VideoStreamSummaryBinding
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.tvaplus.R
import live.stream.getSummaryBackgroundColor
import live.stream.getSummaryTextColor

@Keep2
class VideoStreamSummaryHolder(binding: VideoStreamSummaryBinding) : BaseViewHolder(binding.rootLayout) {
    private val title = binding.titleTextView
    private val caption = binding.captionTextView
    private val root = binding.summaryLayout
    private val logoView = binding.logoImageView

    fun bindItem(item: Any?, position: Int) {
        // Gives the same result as calling bind directly.
        bind(item, position)
    }

    override fun bind(item: Any?, position: Int) {
        val model = item as? VideoStreamSummaryModel
        bindTitle(model?.title)
        bindCaption(model?.caption)
        bindTextColor(model?.channelSource)
        bindBackgroundColor(model?.channelSource)
        bindLogo(model?.logoUrl)
    }

    private fun bindBackgroundColor(channelSource: String?) {
        channelSource?.let {
            getSummaryBackgroundColor(
                context = root.context,
                source = it
            )?.let { color -> root.setBackgroundColor(color) }
        }
    }

    private fun bindCaption(caption: String?) {
        this.caption.text = caption
    }

    private fun bindLogo(logoUrl: String?) {
        logoUrl?.let {
            loadImage(logoView, R.drawable.placeholder_source, it)
        }
    }

    private fun bindTextColor(channelSource: String?) {
        channelSource?.let {
            val color = getSummaryTextColor(title.context, it)
            // Title and caption get the same color, which is looked up with the title's context.
            color?.let { color ->
                title.setTextColor(color)
                caption.setTextColor(color)
            }
        }
    }

    private fun bindTitle(title: String?) {
        this.title.text = title
    }
}
