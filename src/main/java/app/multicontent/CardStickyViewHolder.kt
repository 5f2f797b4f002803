/*
 * Shows the expanded sticky card through Compose. bindState puts CardStickyExpanded inside the
 * theme host on the root view, passing it the state and the step callback. The optional data click
 * listener goes to the base holder.
 */
package app.multicontent

import app.cardstate.UiState2
import app.content.StepDataCallback
import app.multicontent2.MultiContentDataOnClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeTileBinding
import toolbox.multicontent.compose.CardStickyExpanded

class CardStickyViewHolder(
    private val binding: ComposeTileBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) :
    StandaloneViewHolder(
        itemView = binding.root,
        multiContentDataOnClickListener = multiContentDataOnClickListener
    ) {
    /**
     * Gives the base card holder a width of zero.
     */
    override fun getCardWidthDp(): Float {
        return 0f
    }

    fun bindState(state: UiState2) {

        // setContent replaces any earlier composition, so the last bound state is the one shown.
        binding.root.setContent {
            themeProvider.ProvideContent {
                CardStickyExpanded(
                    state,
                    onMultiContentClickListener
                )
            }

        }
    }
}
