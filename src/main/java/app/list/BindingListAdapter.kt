package app.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.list.BindingViewHolder

/**
 * A list of data-bound rows that takes a new list by difference: an item stays in place when it
 * has the same type and identity (hasSameType, hasSameIdentity) and is redrawn when it is no
 * longer equal. Rows are inflated from the layout of their view type (getLayoutRes); items may be
 * replaced in place, the caller then notifying the change.
 */
abstract class BindingListAdapter<ItemType, BindingType : ViewDataBinding> :
    RecyclerView.Adapter<BindingViewHolder<BindingType>>(), ItemListSink<ItemType> {

    val items = arrayListOf<ItemType>()

    val currentList: List<ItemType>
        get() = items

    abstract fun hasSameType(oldItem: ItemType, newItem: ItemType): Boolean

    abstract fun hasSameIdentity(oldItem: ItemType, newItem: ItemType): Boolean

    abstract fun getLayoutRes(viewType: Int): Int

    override fun submitItems(items: List<ItemType>) {
        val old = ArrayList(this.items)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                hasSameType(old[oldPosition], items[newPosition]) && hasSameIdentity(old[oldPosition], items[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == items[newPosition]
        })
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    open fun getItem(position: Int): ItemType = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BindingType> =
        BindingViewHolder.create(parent, getLayoutRes(viewType))

    override fun onBindViewHolder(holder: BindingViewHolder<BindingType>, position: Int) = Unit
}
