/*
 * Shows the standalone card-ten row through Compose. bindState sets the root view's content to
 * Card10Standalone inside the theme host, passing it the state and the step callback. The optional
 * data click listener goes only to the base holder.
 */
package app.multicontent

import app.cardstate.UiState2
import app.content.StepDataCallback
import app.multicontent2.MultiContentDataOnClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeFrameBinding
import card.Card10Standalone

class CardTenStandaloneViewHolder(
    private val binding: ComposeFrameBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : StandaloneViewHolder(
    itemView = binding.root,
    multiContentDataOnClickListener = multiContentDataOnClickListener
) {
    /**
     * Gives the base card holder a width of zero.
     */
    override fun getCardWidthDp(): Float {
        return 0f
    }

    /**
     * Rebinding replaces the earlier content, so only the current state is drawn.
     */
    fun bindState(state: UiState2) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card10Standalone(
                    state,
                    onMultiContentClickListener
                )
            }
        }
    }
}
