/*
 * Shows a Card01 composable in a row: the card receives the bound state and the click callback,
 * inside the theme host's content. The card width it reports is zero dp.
 */
package app.multicontent.viewholder

import app.carousel.card.Card01 as Card
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.typography.ThemeHost
import app.ui.binding2.ComposeRowBinding

class CardOneViewHolder(
    private val binding: ComposeRowBinding,
    useSmallStyle: Boolean = false,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : BaseCardViewHolder(
    binding.root,
    useSmallStyle = useSmallStyle
) {

    override fun getCardWidthDp(): Float {
        return 0f
    }

    /**
     * Each call replaces the root's composition with a new card for the given state.
     */
    fun bind(state: UiState2){
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }
}
