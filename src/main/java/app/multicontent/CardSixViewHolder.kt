/*
 * Shows a card-six row through Compose. bindState sets the root view's content to Card6 inside the
 * theme host, passing it the state and the step callback. The optional data click listener goes
 * only to the base holder.
 */
package app.multicontent

import app.cardstate.UiState2
import app.content.StepDataCallback
import app.multicontent2.MultiContentDataOnClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeHeaderBinding
import card.Card6

class CardSixViewHolder(
    private val binding: ComposeHeaderBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) :
    StandaloneViewHolder(
        itemView = binding.root,
        multiContentDataOnClickListener = multiContentDataOnClickListener,
    ) {
    /**
     * Gives the base card holder a width of zero.
     */
    override fun getCardWidthDp(): Float {
        return 0f
    }
    /**
     * Each call replaces the earlier composition, so a recycled holder shows only the latest
     * state.
     */
    fun bindState(state: UiState2) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card6(
                    state,
                    onMultiContentClickListener
                )
            }
        }
    }
}
