/*
 * Shows a card-sixteen row through Compose. bindState sets the root view's content to
 * Card16Content inside the theme host, passing it the state and the step callback. The optional
 * data click listener goes only to the base holder.
 */
package app.multicontent

import app.cardstate.UiState2
import app.content.StepDataCallback
import app.multicontent2.MultiContentDataOnClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeSpacerBinding
import card.Card16Content

class CardSixteenViewHolder(
    private val binding: ComposeSpacerBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) :
    StandaloneViewHolder(
        binding.root,
        multiContentDataOnClickListener = multiContentDataOnClickListener
    ) {
    /**
     * Gives the base card holder a width of zero.
     */
    override fun getCardWidthDp(): Float {
        return 0f
    }

    /**
     * Calling this again replaces the earlier content, which is what rebinding a recycled holder
     * needs.
     */
    fun bindState(state: UiState2) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card16Content(
                    state,
                    onMultiContentClickListener
                )
            }
        }
    }
}
