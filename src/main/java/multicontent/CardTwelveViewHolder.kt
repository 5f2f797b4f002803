package multicontent

import app.cardstate.UiState2
import app.content.StepDataCallback
import app.multicontent.StandaloneViewHolder
import app.typography.ThemeHost
import app.ui.binding2.ComposeContainerBinding
import card.Card12Content

/**
 * The card-twelve holder of the screen adapter: it draws Card12Content for each state it is bound
 * to, inside the theme, with clicks going to the multi-content click listener.
 */
class CardTwelveViewHolder(
    private val cardTwelveViewBinding: ComposeContainerBinding,
    private val multiContentClickListener: StepDataCallback,
    private val themeProvider: ThemeHost,
) : StandaloneViewHolder(cardTwelveViewBinding.composeView) {
    override fun getCardWidthDp(): Float = 0f

    fun bindState(state: UiState2) {
        cardTwelveViewBinding.composeView.setContent {
            themeProvider.ProvideContent {
                Card12Content(state, multiContentClickListener)
            }
        }
    }
}
