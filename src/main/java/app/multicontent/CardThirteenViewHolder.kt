/*
 * Shows a card-thirteen row through Compose. The holder also keeps a lifecycle owner, a fragment
 * manager and a share callback. bindState puts Card13Content inside the theme host, passing it the
 * state, the step callback and an empty trailing lambda.
 */
package app.multicontent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.multicontent2.MultiContentDataOnClickListener
import app.typography.ThemeHost
import app.ui.binding2.ComposeHolderBinding
import card.Card13Content
import com.sydarix.qub.common.media.dto.library.ContentDto

class CardThirteenViewHolder(
    private val binding: ComposeHolderBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    private val onMultiContentClickListener: StepDataCallback,
    private val onShareClickListener: (ContentDto) -> Unit,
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

    /**
     * setContent replaces the earlier composition, so a recycled holder shows only this state.
     */
    fun bindState(state: UiState2) {
        binding.root.setContent {
            themeProvider.ProvideContent {
                // The trailing block here is the empty lambda handed to Card13Content.
                Card13Content(
                    state,
                    onMultiContentClickListener
                ) {
                }
            }
        }
    }
}
