/*
 * Adds equal left and right insets to feed rows, sized as a fraction of the parent width. For each
 * child it looks up the row's UiState2 in the snapshot of the first FeedAdapter2 inside a
 * ConcatAdapter. It then decides whether the row is spaceable and picks the combo or the base
 * percentage. The lambdas are called on every pass, so their current values always apply.
 */
package app.home.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import app.cardstate.ContainerUiState
import app.cardstate.ItemUiState
import app.cardstate.UiState2
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

class MarginItemDecoration(
    private val parentWidthProvider: () -> Int,
    private val marginPercent: () -> Float,
    private val comboMarginPercent: () -> Float
) : RecyclerView.ItemDecoration() {
    private fun UiState2?.marginPercent(marginPercent: () -> Float, comboMarginPercent: () -> Float): Float =
        when {
            // Combo containers take the combo percentage; every other state, null included, takes
            // the base one.
            this != null && this is ContainerUiState.ComboUiState -> comboMarginPercent()
            else -> marginPercent()
        }

    private val UiState2.isListState: Boolean
        get() = (this as? ContainerUiState.CarouselUiState)?.let {
            it.contentListType == ContentListTypeEnum.LIST || it.contentListType == ContentListTypeEnum.DYNAMIC_LIST
        } ?: false

    private fun UiState2?.isSpaceable(): Boolean {
        // Null is never spaced, while non-ad items, list or dynamic-list carousels and combos
        // always are.
        return this?.let { state ->
            when {
                state is ItemUiState && state !is ItemUiState.AdItemUiState -> true
                state.isListState -> true
                state is ContainerUiState.ComboUiState -> true
                // Carousels are spaced only when their view state provides spacing
                state is ContainerUiState.CarouselUiState -> state.viewUiState?.spacing() != null
                else -> false
            }
        } ?: false
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        val items = (parent.adapter as? ConcatAdapter)?.adapters
            ?.filterIsInstance<FeedAdapter2>()
            ?.firstOrNull()
            ?.snapshot()
            ?.items

        // The position is local to the adapter that bound the view and is used to index the
        // FeedAdapter2 snapshot. Without a ConcatAdapter, a FeedAdapter2 or an item at that index,
        // outRect is left as it was.
        val item = items?.getOrNull(position) ?: return

        if (item.isSpaceable()) {
            val margin = item.marginPercent(marginPercent, comboMarginPercent)
            // Example: a width of 1080 and 0.05 give 54 px on both sides, with no vertical inset.
            val horizontalMargin = (parentWidthProvider() * margin).toInt()
            outRect.set(horizontalMargin, 0, horizontalMargin, 0)
        } else {
            // Non-spaceable rows get the default zero offsets.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

}
