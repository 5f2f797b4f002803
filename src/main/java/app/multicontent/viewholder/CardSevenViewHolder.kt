/*
 * Shows a Card07 composable in a banner: the card receives the bound state and the click callback,
 * inside the theme host's content. Its width is zero dp.
 */
package app.multicontent.viewholder

import app.carousel.card.Card07
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.typography.ThemeHost
import app.ui.binding2.ComposeBannerBinding

class CardSevenViewHolder(
    private val binding: ComposeBannerBinding,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : BaseCardViewHolder(
    binding.root
){
    override fun getCardWidthDp(): Float {
        return 0f
    }

    /**
     * Calling this again replaces the previous composition rather than adding to it.
     */
    fun bind(state: UiState2){
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card07(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }
}
