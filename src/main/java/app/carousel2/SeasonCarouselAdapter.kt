package app.carousel2

import android.os.Handler
import android.os.Looper
import annotations.Keep2
import app.adapter.CarouselAdapter
import app.adapter.CarouselContract
import app.binding2.SeasonBinding
import app.cardstate.CardItemUiState
import app.content.StepData
import com.sydarix.tvaplus.R
import ui.list.BindingViewHolder

/**
 * Season picker row; tracks one selected season and gives it the selected state, and focus when nothing else holds it.
 */
@Keep2
class SeasonCarouselAdapter(
    carouselContract: CarouselContract,
    isInfinite: Boolean = false
) : CarouselAdapter<CardItemUiState.CardFourItemUiState, SeasonBinding>(
    carouselContract = carouselContract,
    isInfinite = isInfinite
) {

    init {
        // Marks this adapter as not tied to a carousel row index.
        setRowIndex(-1)
    }

    /**
     * Starts at 0, so the first season shows as selected until a step is dispatched.
     */
    private var selectedPosition: Int = 0

    override fun bindItemAt(
        index: Int,
        state: CardItemUiState
    ) {
    }

    override fun toStepData(item: CardItemUiState.CardFourItemUiState): StepData = item.stepData

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_season

    /**
     * Moves the highlight: the previous and new rows are both rebound so one loses and one gains
     * the selected state. If they are equal, the same row is notified twice.
     */
    override fun dispatchStep(index: Int, lastPosition: Int, stepData: StepData) {
        super.dispatchStep(index, lastPosition, stepData)
        val old = selectedPosition
        selectedPosition = lastPosition
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<SeasonBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val isSelected = position == selectedPosition
        holder.binding.seasonNumText.isSelected = isSelected
        if (isSelected) {
            // Posted rather than called directly so focus is requested in a later main-thread
            // message, after this bind has returned. Only taken when no view in the window holds focus.
            Handler(Looper.getMainLooper()).post {
                if (holder.itemView.rootView.findFocus() == null) {
                    holder.binding.seasonNumText.requestFocus()
                }
            }
        }

        holder.binding.season = getItemAt(position)
        holder.binding.executePendingBindings()
    }

    companion object
}
