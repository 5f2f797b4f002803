/*
 * Shows a Card10 carousel item by putting Compose content into the binding's root, inside the
 * theme host's ProvideContent so the card uses that theme. Its reported card width is 0f.
 */
package app.multicontent.viewholder

import app.content.StepDataCallback
import app.multicontent.StandaloneViewHolder
import app.typography.ThemeHost
import app.ui.binding2.ItemCardTenBinding

class CardTenViewHolder(
    private val binding: ItemCardTenBinding,
    private val themeProvider: ThemeHost,
    private val onMultiContentClickListener: StepDataCallback? = null,
) : StandaloneViewHolder(binding.root, null) {

    override fun getCardWidthDp(): Float {
        return 0f
    }

    fun bind(
        imageUrl: String,
        position: Int,
        onClick: () -> Unit,
    ) {
        // Each bind sets new content on the root, so a reused holder drops what an earlier bind
        // drew.
        binding.root.setContent {
            themeProvider.ProvideContent {
                app.carousel.card.Card10(imageUrl, position, onClick)
            }
        }
    }
}
