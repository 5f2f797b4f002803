/*
 * Shows Card2x3ItemUiState cards with the item_standard_2x3 layout, passing each item to the
 * shared tile view on bind. It has no view model, and its bindItemAt ignores every state update,
 * so pushed states never change its stored items.
 */
package app.carousel2

import app.adapter.CarouselAdapter
import app.adapter.CarouselContract
import app.cardstate.CardItemUiState
import app.content.StepData
import app.binding2.AbstractSharedItemBinding
import com.sydarix.tvaplus.R
import ui.list.BindingViewHolder

class StandardCarouselAdapter(
    carouselContract: CarouselContract,
    isInfinite: Boolean,
) : CarouselAdapter<CardItemUiState.Card2x3ItemUiState, AbstractSharedItemBinding>(
    carouselContract,
    isInfinite,
) {

    override fun bindItemAt(position: Int, state: CardItemUiState) = Unit

    /**
     * Each card supplies its own stepData; there is no fallback value for other card kinds.
     */
    override fun toStepData(item: CardItemUiState.Card2x3ItemUiState): StepData = item.stepData

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_standard_2x3

    override fun onBindViewHolder(holder: BindingViewHolder<AbstractSharedItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItemAt(position)
        // The tile receives the item only after the base class has prepared the holder.
        holder.binding.sharedItem.setTileData(item)
        holder.binding.executePendingBindings()
    }
}
