/*
 * Shows a Card03 item by composing it inside the theme host's content. It passes the bound UI
 * state and the click callback given at construction, and reports a card width of 0f.
 */
package app.multicontent.viewholder

import app.cardstate.UiState
import app.content.StepDataCallback
import app.typography.ThemeHost
import app.ui.binding2.ComposeSlotBinding

class CardThreeViewHolder(
    private val binding: ComposeSlotBinding,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : BaseCardViewHolder(binding.root) {

    override fun getCardWidthDp(): Float {
        return 0f
    }

    fun bind(state: UiState) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                // Every state bound to this holder shares the same constructor listener.
                app.carousel.card.Card03(state, onMultiContentClickListener)
            }
        }
    }
}
