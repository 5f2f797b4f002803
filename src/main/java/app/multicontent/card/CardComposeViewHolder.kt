/*
 * Card view holder for Compose cards: bindState() passes the ComposeCardBinding and
 * CardElevenItemUiState to the parent's Compose bind, which sets Card11 as content. The generic
 * bind(Any?, Int) changes nothing.
 */
package app.multicontent.card

import app.cardstate.CardItemUiState
import app.content.StepDataCallback
import app.moremenu.MoreMenuItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeCardBinding

class CardComposeViewHolder(
    private val binding: ComposeCardBinding,
    moreMenuItemClickListener: MoreMenuItemClickListener?,
    onMultiContentClickListener: StepDataCallback,
    themeProvider: ThemeHost
) : CardMultiViewHolder(binding.root, moreMenuItemClickListener, onMultiContentClickListener, themeProvider) {
    fun bindState(state: CardItemUiState.CardElevenItemUiState) {
        bind(binding, state)
    }

    override fun bind(clData: Any?, position: Int) {
        // Use bindState() to configure instead
    }
}
