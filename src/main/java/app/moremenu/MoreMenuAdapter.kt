/*
 * Shows more-menu items as rows inflated from R.layout.item_more_menu, each bound through a
 * MoreMenuViewHolder over an ImageTitleAltBinding built by hand from the row's views. setItems
 * swaps in a whole new list, and each bound row gets a TaggedClickListener tagged 3 that holds
 * this adapter and its item; the companion's onMoreMenuItemClick hands an item to the listener.
 */
package app.moremenu

import clicklisteners.TaggedClickListener
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTitleAltBinding
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.sydarix.tvaplus.R

/**
 * The more-menu sheet's items, in spanCount columns (a span count of 0 keeps the list's own
 * layout); a tapped item goes to the listener.
 */
internal class MoreMenuAdapter(
    private val activity: Activity?,
    private val spanCount: Int,
    private val listener: MoreMenuListener,
) : RecyclerView.Adapter<MoreMenuViewHolder>() {
    private var items: List<MoreMenuItem> = emptyList()

    fun setItems(items: List<MoreMenuItem>) {
        this.items = items
        // No diff is computed, so every row is rebound even when only one item changed.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only a positive span count installs a grid; 0 or a negative count leaves the
        // RecyclerView's existing layout manager in place.
        if (spanCount > 0) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuViewHolder {
        // Falls back to the parent's context when the adapter was built without an activity.
        val root = LayoutInflater.from(activity ?: parent.context)
            .inflate(R.layout.item_more_menu, parent, false) as ConstraintLayout
        // The !! makes a layout that lacks either view fail here with a NullPointerException
        // rather than later during binding.
        val image = root.findViewById<ImageView>(R.id.moreMenuItemImage)!!
        val title = root.findViewById<TextView>(R.id.moreMenuItemTitle)!!
        return MoreMenuViewHolder(ImageTitleAltBinding(image, title, root))
    }

    override fun onBindViewHolder(holder: MoreMenuViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // A new listener is set on every bind, so a recycled row carries the item it was most
        // recently bound to.
        holder.itemView.setOnClickListener(TaggedClickListener(3, this, item))
    }

    companion object {
        @JvmStatic
        fun onMoreMenuItemClick(adapter: MoreMenuAdapter, item: MoreMenuItem, view: View) {
            // Forwards the tapped item to the listener given at construction.
            adapter.listener.onMenuItemSelected(item)
        }
    }
}
