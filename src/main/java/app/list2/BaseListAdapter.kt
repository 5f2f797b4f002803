/*
 * Holds a replaceable list of card item states for a RecyclerView. Each state's type ordinal is
 * used as the view type, and binding is handed to subclasses through bindItem.
 */
package app.list2

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState
import app.navigation3.ItemClickListener

/**
 * Base adapter for lists of card item ui states
 */
abstract class BaseListAdapter<ViewHolder : RecyclerView.ViewHolder>(
    private var itemUiStates: List<CardItemUiState>,
    private var navigator: ItemClickListener?,
    private var lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ViewHolder>() {


    open var items: List<CardItemUiState>
        get() = itemUiStates
        set(items) {
            // Setting items only swaps the list reference and does not notify the adapter, so
            // callers must trigger the refresh themselves.
            itemUiStates = items
        }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        bindItem(viewHolder, items[position], position)
    }

    abstract fun bindItem(viewHolder: ViewHolder, state: CardItemUiState, position: Int)

}
