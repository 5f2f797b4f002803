/*
 * Binds a combo row of six cards with a shared header and footer. bind hands the header, the
 * footer and the state to bindMultiContent, then sets or clears a gradient background and picks
 * vertical padding from isUseBackgroundActive. Last, it fills the six card slots from state.items
 * in order. Tablet and phone layouts expose different views for slots one and four, and the
 * isTablet resource flag picks between them. The generic bind(item, position) does nothing, so
 * state reaches this holder only through bind(ComboUiState).
 */
package app.multicontent.card

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import binding.ViewBinding
import app.cardstate.CardItemUiState.CardElevenItemUiState
import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState.ComboUiState
import app.content.StepDataCallback
import app.home.feed.SeeAllClickListener
import app.home.feed.bindMultiContent
import app.moremenu.MoreMenuItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.CardElevenBinding
import app.ui.binding2.CardEighteenBinding
import app.ui.binding2.ComboBinding
import app.util3.setVerticalPadding
import com.sydarix.qub.toolbox.createGradientDrawable
import com.sydarix.tvaplus.R

class ComboViewHolder(
    private val binding: ComboBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val onMultiContentSeeAllClickListener: SeeAllClickListener?,
    moreMenuItemClickListener: MoreMenuItemClickListener?,
    private val onMultiContentClickListener: StepDataCallback,
    themeProvider: ThemeHost,
) : CardMultiViewHolder(
    binding.root,
    moreMenuItemClickListener,
    onMultiContentClickListener,
    themeProvider
) {

    /**
     * Read once at construction; it decides which views back slots one and four.
     */
    private val isTablet = resources.getBoolean(R.bool.isTablet)

    init {
        // Horizontal padding does not depend on state, so it is set once here and not on every
        // bind.
        applyHorizontalPadding2()
    }

    /**
     * A slot is bound, through the two-argument bind, only when the binding is a CardElevenBinding
     * and the state is a CardElevenItemUiState; any other pairing leaves the slot as it was.
     */
    private fun bindCard(
        binding: ViewBinding,
        cardUiState: CardItemUiState,
        isFirstCard: Boolean = false,
    ) {
        if (binding is CardElevenBinding && cardUiState is CardElevenItemUiState) {
            bind(binding, cardUiState)
        } else if (binding is CardEighteenBinding) {
        }
    }

    /**
     * Needs at least six items: indexes 0 to 5 are read directly, so a shorter list throws
     * IndexOutOfBoundsException, and items past the sixth are ignored. On tablet, slot one wraps
     * comboCard1Tablet with CardElevenBinding.bind.
     */
    private fun bindComboCards(items: List<CardItemUiState>) {
        with(binding) {
            bindCard(
                binding = if (isTablet) CardElevenBinding.bind(
                    comboCard1Tablet
                ) else comboCard1!!, cardUiState = items[0], isFirstCard = true
            )
            bindCard(binding = comboCard2, cardUiState = items[1])
            bindCard(binding = comboCard3, cardUiState = items[2])
            // The !! throws if the layout for the current form factor lacks the chosen view.
            bindCard(
                binding = if (isTablet) comboCard4Tablet!! else comboCard4!!,
                cardUiState = items[3]
            )
            bindCard(binding = comboCard5, cardUiState = items[4])
            bindCard(binding = comboCard6, cardUiState = items[5])
        }
    }

    private fun applyHorizontalPadding2() {
        with(binding) {
            contentContainer.setPadding(
                resources.getDimension(R.dimen.small_spacing).toInt(),
                0,
                resources.getDimension(R.dimen.small_spacing).toInt(),
                0
            )
        }
    }

    /**
     * Medium spacing when the background is active, small otherwise; the value is converted to
     * whole pixels and applied to the root's top and bottom.
     */
    private fun applyVerticalSpacing(useMediumSpacing: Boolean) {
        val spacingValue = if (useMediumSpacing) {
            resources.getDimension(R.dimen.medium_spacing)
        } else {
            resources.getDimension(R.dimen.small_spacing)
        }
        binding.root.setVerticalPadding(spacingValue.toInt())
    }

    fun bind(state: ComboUiState) {
        val headerBinding = binding.comboHeaderLayout
        val footerBinding = binding.comboFooterLayout
        bindMultiContent(
            headerBinding,
            footerBinding,
            state,
            -1,
            0,
            onMultiContentSeeAllClickListener,
            onMultiContentClickListener,
            lifecycleOwner,
            fragmentManager
        )
        // The gradient is set only when both colours are nonzero. Otherwise the background
        // is cleared, so one from an earlier bind of a recycled holder does not stay.
        if (state.startBackgroundColor != 0 && state.endBackgroundColor != 0) {
            itemView.background = createGradientDrawable(
                itemView.context,
                state.startBackgroundColor,
                state.endBackgroundColor
            )
        } else {
            itemView.background = null
        }
        applyVerticalSpacing(state.isUseBackgroundActive)
        // Cards are bound last, after the header, footer, background and padding.
        bindComboCards(state.items)
    }

    override fun bind(item: Any?, position: Int) {
        // Do nothing
    }
}
