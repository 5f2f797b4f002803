/*
 * Shows the custom page notifications card by composing CustomPageNotifications inside the
 * binding's root view. The theme host wraps it so the card gets that theme, and the step callback
 * handles its clicks. The optional data click listener goes only to the base class.
 */
package app.multicontent.custompage

import app.cardstate.ItemUiState
import app.content.StepDataCallback
import app.multicontent.StandaloneViewHolder
import app.multicontent2.MultiContentDataOnClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeStripBinding
import card.CustomPageNotifications

class CustomPageNotificationsViewHolder(
    private val binding: ComposeStripBinding,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost
) : StandaloneViewHolder(binding.root, multiContentDataOnClickListener) {

    override fun getCardWidthDp(): Float {
        return 0f
    }

    fun bindState(state: ItemUiState.CustomPageNotificationsItemUiState) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                CustomPageNotifications(state, onMultiContentClickListener)
            }
        }
    }
}
