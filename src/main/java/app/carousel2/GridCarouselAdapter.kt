/*
 * Shows single-card items in a grid, binding each item to both the card and its profile header,
 * and turns a Back key event away from the first item into a jump to position 0; all other key
 * events go to the carousel contract.
 */
package app.carousel2

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CarouselContract
import app.adapter.CarouselAdapter
import app.annotation.Keep2
import app.binding2.DetailItemBindingBase
import app.cardstate.CardItemUiState
import app.content.StepData
import app.ui.input.isBackDown
import ui.list.BindingViewHolder

@Keep2
class GridCarouselAdapter(carouselContract: CarouselContract) : CarouselAdapter<CardItemUiState.CardOneItemUiState, DetailItemBindingBase>(carouselContract, false) {

    override fun getLayoutRes(viewType: Int): Int = com.sydarix.tvaplus.R.layout.item_type_3_grid

    override fun bindItemAt(position: Int, state: CardItemUiState) {}

    override fun onBindViewHolder(holder: BindingViewHolder<DetailItemBindingBase>, position: Int) {
        // The base binding runs first, so the two setters below are applied after it.
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        holder.binding.setProfile(item)
        holder.binding.profileHeader.setModel(item)
    }

    override fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int
    ): Boolean {

        // Example: when isBackDown() holds at itemPosition 5, the list scrolls to 0 and true is
        // returned without calling the contract; at itemPosition 0 the event falls through to the
        // contract. A null recycler still returns true.
        return if (keyEvent.isBackDown() && itemPosition != 0) {
            recycler?.scrollToPosition(0)
            true
        } else {
            getCarouselContract().onKeyEvent(
                recycler = recycler,
                view = view,
                keyCode = keyCode,
                keyEvent = keyEvent,
                itemPosition = itemPosition,
                rowPosition = rowPosition
            )
        }
    }

    override fun toStepData(item: CardItemUiState.CardOneItemUiState): StepData {
        return item.stepData
    }
}
