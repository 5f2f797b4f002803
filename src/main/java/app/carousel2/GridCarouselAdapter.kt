package app.carousel2

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CarouselContract
import app.adapter.TypedCarouselAdapter
import app.annotation.Keep2
import app.binding2.ProfileCardBindingBase
import app.cardstate.CardItemUiState
import app.content.StepData
import app.ui.input.isBackDown
import ui.list.BindingViewHolder

@Keep2
class GridCarouselAdapter(carouselContract: CarouselContract) : TypedCarouselAdapter<CardItemUiState.CardOneItemUiState, ProfileCardBindingBase>(carouselContract, false) {

    override fun getLayoutId(viewType: Int): Int = com.sydarix.tvaplus.R.layout.item_type_3_grid

    override fun bindItemAt(position: Int, state: CardItemUiState) {}

    override fun onBindViewHolder(holder: BindingViewHolder<ProfileCardBindingBase>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        holder.binding.profile = item
        holder.binding.profileHeader.model = item
        holder.binding.profileHeader.setLayoutConfig(layoutConfig)
    }

    override fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int
    ): Boolean {

        return if (keyEvent.isBackDown && itemPosition != 0) {
            recycler?.U0(0)
            true
        } else {
            carouselContract.onKeyEvent(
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
