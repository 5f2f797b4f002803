/*
 * Base RecyclerView adapter that keeps its items in one list and replaces them all on submitItems.
 * It creates data-binding view holders whose layout comes from the view type mapping. Subclasses
 * supply the binding of items to holders.
 */
package ui.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemListSink
import app.ui3.ViewTypeLayoutResolver

open abstract class BindingListAdapter<ItemType, BindingType: ViewDataBinding>
    : RecyclerView.Adapter<BindingViewHolder<BindingType>>(), ItemListSink<ItemType>, ViewTypeLayoutResolver
{

    val items = arrayListOf<ItemType>()

    override fun submitItems(data: List<ItemType>) {
        items.clear()
        items.addAll(data)
        // No diff is computed, so every visible row is rebound after each submission.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    // A position outside 0 until getItemCount throws IndexOutOfBoundsException.
    open fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BindingType> {
        return BindingViewHolder.Factory.create(parent, getLayoutResForViewType(viewType))
    }
}
