/*
 * Binds a list row whose root view hosts Compose content, building either a plain Card04 or a
 * state-driven Card04WithState inside the theme host's ProvideContent. The two optional listeners
 * go only to the stateful card, and they reach it as null when the holder was built without them.
 */
package app.ui.cardtwo

import androidx.compose.runtime.currentComposer
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState
import app.content.StepDataCallback
import app.multicontent.card.OnPositionSelectedListener
import app.typography.ThemeHost
import app.ui.binding2.ItemCardFourBinding
import card.Card04
import card.Card04WithState

class CardFourViewHolder(
    private val binding: ItemCardFourBinding,
    private val themeProvider: ThemeHost,
    private val onPositionSelectedListener: OnPositionSelectedListener? = null,
    private val onMultiContentClickListener: StepDataCallback? = null,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindCardFour(
        title: String,
        showLiveIcon: Boolean,
        showOptionsButton: Boolean,
        showDownloadIcon: Boolean = false,
        downloadText: String? = null,
        onClick: () -> Unit,
    ) {
        // Each call to setContent replaces whatever this recycled holder showed before, so a row
        // never keeps an earlier card.
        binding.root.setContent {
            themeProvider.ProvideContent {
                // The current composer is passed explicitly, and both trailing arguments are zero.
                Card04(title, showLiveIcon, showOptionsButton, showDownloadIcon, downloadText, onClick, currentComposer, 0, 0)
            }
        }
    }

    fun bindCardSeven(state: CardItemUiState.CardFourItemUiState, position: Int, totalSize: Int) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                Card04WithState(
                    state = state,
                    rowIndex = position,
                    selectedRowIndex = totalSize,
                    listener = onPositionSelectedListener,
                    stepCallback = onMultiContentClickListener,
                    composer = currentComposer, changed = 0, default = 0,
                )
            }
        }
    }
}
