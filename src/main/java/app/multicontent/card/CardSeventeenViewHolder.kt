/*
 * Hosts a Compose card in a view holder: bind sets the root's content to Card17, wrapped in the
 * theme host's ProvideContent, and passes the state and the click callback through.
 */
package app.multicontent.card

import app.cardstate.UiState2
import app.content.StepDataCallback
import carousel.Card17
import app.multicontent.viewholder.BaseCardViewHolder
import app.typography.ThemeHost
import app.ui.binding2.ComposeFooterBinding

class CardSeventeenViewHolder(
    private val binding: ComposeFooterBinding,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : BaseCardViewHolder(binding.root, false) {

    override fun getCardWidthDp() = 0f
    /**
     * Each call replaces the root's composition, so a recycled holder shows only the latest state.
     */
    fun bind(state: UiState2) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card17(
                    state = state,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }
        }
    }

}
