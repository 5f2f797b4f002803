/*
 * Renders a mixed carousel of content cards (CardOneItemUiState) and other card states shown as an
 * image, all in one CardItemUiState list. Pushed state updates replace a position only for content
 * cards. Binding sets the item on the outer and the included card binding, flushes them, then
 * toggles which view group is visible by concrete type. The view model is injected by Koin and
 * exposed to the base adapter through getViewModel.
 */
package app.carousel2

import android.view.View
import app.adapter.BaseContentAdapterViewModel
import app.adapter.CarouselAdapter
import app.adapter.CarouselContract
import app.binding2.ReferralCardBindingBase
import app.cardstate.CardItemUiState
import app.content.ExternalStepData
import app.content.StepData
import com.sydarix.tvaplus.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.list.BindingViewHolder

class Type3CarouselAdapter(
    carouselContract: CarouselContract,
    isInfinite: Boolean,
) : CarouselAdapter<CardItemUiState, ReferralCardBindingBase>(
    carouselContract,
    isInfinite,
), KoinComponent {

    private val viewModel: Type3CarouselViewModel by inject()

    init {
        // Runs when the adapter is built; Koin's inject delegate is lazy, so the view model is
        // created on first use.
        bindViewModel()
    }

    override fun getViewModel(): BaseContentAdapterViewModel = viewModel

    override fun bindItemAt(position: Int, state: CardItemUiState) {
        when (state) {
            is CardItemUiState.CardOneItemUiState -> {
                // Non-content states are skipped, so a position never changes to an image-only
                // card through this path.
                items[position] = state
            }
            else -> Unit
        }
    }


    /**
     * Content cards return their own stepData; any other card type yields a new ExternalStepData
     * each time.
     */
    override fun toStepData(item: CardItemUiState): StepData =
        if (item is CardItemUiState.CardOneItemUiState) item.stepData else ExternalStepData()

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_type_3

    override fun onBindViewHolder(holder: BindingViewHolder<ReferralCardBindingBase>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItemAt(position)
        holder.binding.item = item
        // The included card gets the same item as the outer binding, even when it is not a content
        // card.
        holder.binding.includedCard.setModel(item)
        holder.binding.executePendingBindings()

        // Each bind sets both views so a recycled holder never keeps the previous card's
        // visibility.
        if (item is CardItemUiState.CardOneItemUiState) {
            holder.binding.imageView.visibility = View.GONE
            holder.binding.groupView.visibility = View.VISIBLE
        } else {
            holder.binding.imageView.visibility = View.VISIBLE
            // The group is hidden with INVISIBLE, so it still takes up its space beside or behind
            // the image.
            holder.binding.groupView.visibility = View.INVISIBLE
        }

    }
}
