/*
 * Pages the rows of a carousel screen and forwards most CarouselContract callbacks to the contract
 * passed in. It also tracks the RecyclerView it is attached to and the last focused item in each
 * row. View types are layout resource IDs, so onCreateViewHolder inflates the view type as it
 * stands. onItemFocused writes into positionMap, which subclasses read to restore each row's
 * selection. A back key pressed in any row but the first scrolls the outer list to the top and
 * consumes the event; every other key goes to the contract.
 */
package app.carousel2

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep as Keep2
import app.adapter.CarouselContract
import app.cardstate.CardItemUiState
import app.cardstate.UiState2
import app.content.StepData
import app.home.feed.FeedItemDiffCallback
import app.paging.LoadStateListener
import app.ui.input.isBackDown
import app.ui3.ViewTypeLayoutResolver
import com.sydarix.qub.toolbox.BasePagingAdapter
import ui.list.BindingViewHolder
import viewmodel2.AuthViewModel

@Keep2
abstract class BaseCarouselAdapter<T, BindingType : ViewDataBinding>(
    context: Context?,
    loadStateListener: LoadStateListener,
    private val contract: CarouselContract
) : BasePagingAdapter<UiState2, BindingViewHolder<BindingType>>(
        context,
        loadStateListener,
        FeedItemDiffCallback()
    ), ViewTypeLayoutResolver, CarouselContract {


    /**
     * The step is passed to the wrapped contract unchanged, with no handling added here.
     */
    override fun dispatchStep(position: Int, rowPosition: Int, stepData: StepData) {
        contract.dispatchStep(position, rowPosition, stepData)
    }

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; the back-key handling reads it. While
     * it is null, before attach or after detach, the scroll to the top is skipped.
     */
    var recyclerView: RecyclerView? = null
        private set

    private val spanCount = 4

    /**
     * Identity mapping: the view type is itself a layout ID, so getItemViewType must return layout
     * IDs for onCreateViewHolder to inflate the right layout.
     */
    override fun getLayoutResForViewType(viewType: Int) = viewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the reference only when the detaching list is the stored one, so a detach from
        // another list keeps the current reference.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    override fun getLifecycleOwner(): androidx.lifecycle.LifecycleOwner =
        contract.getLifecycleOwner()

    /**
     * Keys are row indices and values are the item index last focused in that row. Each focus
     * callback overwrites the entry, and nothing here ever removes one.
     */
    val positionMap = HashMap<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BindingType> {
        return BindingViewHolder.create(parent, getLayoutResForViewType(viewType))
    }

    override fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int
    ): Boolean {
        // When isBackDown holds in, for example, row 3, the outer list jumps to position 0 and the
        // key is consumed. In row 0 the event falls through to the contract.
        if (keyEvent.isBackDown()) {
            if (rowPosition != 0) {
                recyclerView?.scrollToPosition(0)
                return true
            }
        }
        return contract.onKeyEvent(
            recycler,
            view,
            keyCode,
            keyEvent,
            itemPosition,
            rowPosition
        )
    }

    override fun onItemFocused(
        view: View,
        hasFocus: Boolean,
        itemIndex: Int,
        rowIndex: Int,
        item: CardItemUiState
    ) {
        contract.onItemFocused(view, hasFocus, itemIndex, rowIndex, item)
        // Written after the contract call and whether focus was gained or lost; focusing item 5 in
        // row 2 stores 2 -> 5.
        positionMap[rowIndex] = itemIndex
    }

    override fun getLayoutConfig(): AuthViewModel =
        contract.getLayoutConfig()
}
