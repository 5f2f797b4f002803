package app.adapter

import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep2
import app.cardstate.CardItemUiState2
import app.cardstate.ContainerUiState
import app.content.StepData
import app.ui.input.isBackDown
import viewmodel2.AuthViewModel as LayoutConfig
import listadapter.BaseListAdapter
import java.util.HashMap

/**
 * Base adapter for displaying a carousel of items using data binding.
 *
 * @param BindingType The type of the ViewDataBinding for the view items.
 */
@Keep2
abstract class BaseCarouselAdapter<BindingType : ViewDataBinding>(
    private val isInfinite: Boolean,
    private val contract: CarouselContract,
) : BaseListAdapter<ContainerUiState.CarouselUiState, BindingType>(), CarouselContract {


    /**
     * Passed to onKeyEvent's Back handling instead of the recycler argument.
     */
    private var recyclerView: RecyclerView? = null
    private val defaultVisibleCount: Int = 4
    /**
     * Maps row position to the item position last focused in that row. That position is raw and
     * may exceed the list size while looping.
     */
    private val positionCache = hashMapOf<Int, Int>()

    override fun dispatchStep(p0: Int, p1: Int, p2: StepData) {
        contract.dispatchStep(p0, p1, p2)
    }

    /**
     * Gets the lifecycle owner associated with the adapter.
     * Useful for managing data observers.
     */
    override fun getLifecycleOwner() = contract.getLifecycleOwner()

    override fun getItemCount(): Int =
        if (isLooping()) Integer.MAX_VALUE else currentList.size // loop for mutliple items


    // Loops only when infinite and there are more items than visible slots
    fun isLooping(): Boolean {
        // The threshold comes from getVisibleItemCount, which subclasses can override.
        return isInfinite && currentList.isNotEmpty() && currentList.size > getVisibleItemCount()
    }

    // Back returns the list to its first row; other keys go to the contract.
    override fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int,
    ): Boolean {
        if (keyEvent.isBackDown()) {
            // Unlike CarouselAdapter, this checks the row position, and U0(0) is called on this
            // adapter's own recyclerView.
            if (rowPosition != 0) {
                recyclerView?.scrollToPosition(0)
                return true
            }
        }
        return contract.onKeyEvent(recycler, view, keyCode, keyEvent, itemPosition, rowPosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Always false, so every diff rebinds rows whose id is unchanged.
     */
    override fun areContentsTheSame(
        oldItem: ContainerUiState.CarouselUiState,
        newItem: ContainerUiState.CarouselUiState
    ): Boolean = false

    /**
     * A row keeps its identity across lists as long as its id matches.
     */
    override fun areItemsTheSame(
        oldItem: ContainerUiState.CarouselUiState,
        newItem: ContainerUiState.CarouselUiState
    ): Boolean = oldItem.id == newItem.id

    /**
     * With 3 rows, position 10 maps to row 1. An empty list throws here.
     */
    open fun getItemAt2(position: Int): ContainerUiState.CarouselUiState =
        super.getItem(position % currentList.size)

    open fun getVisibleItemCount(): Int = defaultVisibleCount

    fun getRecyclerView(): RecyclerView? = recyclerView

    override fun onItemFocused(v: View, p1: Boolean, p2: Int, p3: Int, p4: CardItemUiState2) {
        contract.onItemFocused(v, p1, p2, p3, p4)
        // The cache is updated only after the contract has handled the focus change.
        positionCache[p3] = p2

    }

    /**
     * Returns the live map rather than a copy, so callers see later focus updates and can change
     * the cache.
     */
    fun getPositionCache(): HashMap<Int, Int> {
        return positionCache
    }
    override fun getLayoutConfig(): LayoutConfig {
        return contract.getLayoutConfig()
    }


}
