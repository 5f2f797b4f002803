/*
 * Connects ListAdapter's diffing to abstract methods: the public constructor builds a private Diff
 * callback and hands it to ListAdapter, then init points the callback back at the adapter, so
 * every DiffUtil comparison calls the subclass. Lists arrive through submitItems, and each holder
 * is inflated from the layout getLayoutId names.
 */
package listadapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.list.ItemListSink
import ui.list.BindingViewHolder

/**
 * A ListAdapter of data-bound rows: the subclass tells rows apart (areItemsTheSame,
 * areContentsTheSame) and names the layout of each view type (getLayoutId).
 */
abstract class BaseListAdapter<ItemType : Any, BindingType : ViewDataBinding> private constructor(
    private val diff: Diff<ItemType>,
) : ListAdapter<ItemType, BindingViewHolder<BindingType>>(diff), ItemListSink<ItemType> {

    constructor() : this(Diff())

    init {
        // The callback must exist before the ListAdapter constructor runs, when this cannot yet be
        // passed, so the link is made here, before any list can be submitted and compared.
        diff.adapter = this
    }

    override fun submitItems(items: List<ItemType>) = submitList(items)

    abstract fun areItemsTheSame(oldItem: ItemType, newItem: ItemType): Boolean

    abstract fun areContentsTheSame(oldItem: ItemType, newItem: ItemType): Boolean

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BindingType> =
        BindingViewHolder.create(parent, getLayoutId(viewType))

    private class Diff<ItemType : Any> : DiffUtil.ItemCallback<ItemType>() {
        lateinit var adapter: BaseListAdapter<ItemType, *>
        override fun areItemsTheSame(oldItem: ItemType, newItem: ItemType) = adapter.areItemsTheSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: ItemType, newItem: ItemType) = adapter.areContentsTheSame(oldItem, newItem)
    }
}
