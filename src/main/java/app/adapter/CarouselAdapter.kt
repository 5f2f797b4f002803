package app.adapter

import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep2
import app.cardstate.CardItemUiState2
import app.cardstate.ContainerUiState
import app.cardstate.UiState2
import app.content.StepData
import app.ui.input.isBackDown
import ui.list.BindingViewHolder
import viewmodel2.AuthViewModel as LayoutConfig

/**
 * Adapter for one row of cards that forwards every contract callback to carouselContract. The row
 * can wrap around endlessly when isInfinite is set.
 */
@Keep2
abstract class CarouselAdapter<ItemType : CardItemUiState2, BindingType : ViewDataBinding>(
    private val carouselContract: CarouselContract,
    private val isInfinite: Boolean,
) : ItemDiffAdapter<ItemType, BindingType>(),
    CarouselContract {


    private var recyclerView: RecyclerView? = null
    /**
     * Looping threshold; subclasses change it through getDefaultVisibleCount.
     */
    private val visibleCount: Int = 4
    private var rowIndex = 0

    override fun dispatchStep(p0: Int, p1: Int, p2: StepData) {
        carouselContract.dispatchStep(p0, p1, p2)
    }

    /**
     * Gets the lifecycle owner associated with the adapter.
     * Useful for managing data observers.
     */
    override fun getLifecycleOwner(): LifecycleOwner = carouselContract.getLifecycleOwner()

    /**
     * Gets the associated ViewModel for this adapter.
     * Return null if no ViewModel is required.
     */
    open fun getViewModel(): BaseContentAdapterViewModel? = null
    fun getCarouselContract(): CarouselContract = carouselContract

    open fun getDefaultVisibleCount(): Int {
        return visibleCount
    }

    // Loops only when infinite and there are more items than visible slots
    fun isLooping(): Boolean {
        // With the default of 4, an infinite row with 5 items loops, while one with 4 items does
        // not.
        return isInfinite && currentList.isNotEmpty() && currentList.size > getDefaultVisibleCount()
    }

    /**
     * While looping, positions run far past the list size, so every position lookup must go
     * through getItemAt.
     */
    override fun getItemCount(): Int =
        if (isLooping()) Integer.MAX_VALUE else currentList.size // loop for mutliple items

    /**
     * With 5 items, position 7 maps to item 2. An empty list would divide by zero, but itemCount
     * is then 0, so binding never calls this.
     */
    open fun getItemAt(position: Int): ItemType =
        super.getItem(position % currentList.size)

    override fun onBindViewHolder(holder: BindingViewHolder<BindingType>, position: Int) {
        // position and item are captured at bind time and may exceed the list size while looping.
        // rowIndex is read when the event fires.
        val item = getItemAt(position)
        holder.binding.root.setOnFocusChangeListener { view, hasFocus ->
            onItemFocused(view, hasFocus, position, rowIndex, item)
        }
        holder.binding.root.setOnClickListener {
            dispatchStep(rowIndex, position, toStepData(item))
        }
        holder.binding.root.setOnKeyListener { view, keyCode, event ->
            onKeyEvent(recyclerView, view, keyCode, event, position, rowIndex)
        }
    }

    // Back returns the row to its first item; other keys go to the contract.
    override fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int
    ): Boolean {
        // itemPosition is the raw adapter position, so only raw position 0 counts as the first
        // item.
        if (keyEvent.isBackDown()) {
            if (itemPosition != 0) {
                recycler?.scrollToPosition(0)
                return true
            }
        }
        return carouselContract.onKeyEvent(
            recycler,
            view,
            keyCode,
            keyEvent,
            itemPosition,
            rowPosition
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Key events raised before attachment receive a null recycler.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setRowIndex(row: Int) {
        rowIndex = row
    }

    /**
     * Does nothing without a view model. The owner is bound before states are collected.
     */
    fun bindViewModel() {
        getViewModel()?.let { vm ->
            vm.bindLifecycleOwner(carouselContract.getLifecycleOwner())
            observeViewModel()
        }

    }

    /**
     * Observes changes from the ViewModel, if available.
     * Updates the adapter with new data.
     */
    private fun observeViewModel() {

        // Collection waits until the lifecycle is at least CREATED and ends when the scope is
        // destroyed. Each bindViewModel call adds another collector.
        carouselContract.getLifecycleOwner().lifecycleScope.launchWhenCreated {
            val viewModel = getViewModel()
            viewModel?.getUiStates()?.collect { state ->
                submitState(
                    state
                )
            }
        }

    }

    // Asks the ViewModel for complete info when the state needs it
    fun requestCompleteInfo(state: UiState2?) {
        // Only non-null states flagged by isCompleteInfoNeeded trigger a fetch.
        if (state != null && state.isCompleteInfoNeeded) getViewModel()?.getCompleteInfo(state)
    }

    /**
     * Updates the adapter with new data from the ViewModel state.
     */
    private fun submitState(state: UiState2?) {
        // Any state that is not a carousel state is ignored. The itemCount check keeps the modulo
        // below from dividing by zero.
        if (state is ContainerUiState.CarouselUiState) {
            (state.items)?.let { items ->
                items.forEachIndexed { index, cardItemUiState ->
                    if (itemCount > 0) {
                        // With 4 items in the list, incoming item 5 is bound into position 1,
                        // and notifyItemChanged uses the same position 1.
                        bindItemAt(index % currentList.size, cardItemUiState)
                        notifyItemChanged(index % currentList.size)
                    }

                }
            }
        }


    }

    /**
     * Writes the incoming state into the bound item at an index already reduced to the list size.
     */
    abstract fun bindItemAt(position: Int, cardItemUiState: CardItemUiState2)

    /**
     * Converts the clicked item into the step sent through dispatchStep.
     */
    abstract fun toStepData(item: ItemType): StepData
    override fun onItemFocused(view: View, hasFocus: Boolean, i: Int, i1: Int, p4: CardItemUiState2) {
        carouselContract.onItemFocused(view, hasFocus, i, i1, p4)
    }

    override fun getLayoutConfig(): LayoutConfig {
        return carouselContract.getLayoutConfig()
    }


}
