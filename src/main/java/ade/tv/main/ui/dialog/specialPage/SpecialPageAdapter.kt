/*
 * Shows a fixed list of slug strings, one text row per slug, submitted once when the adapter is
 * built. Each bound row gets a TaggedClickListener carrying tag 0, this adapter and the holder.
 * The static onItemClick takes the same adapter and holder and calls handleClick. handleClick
 * passes the row's current slug to the SpecialPageAdapterListener.
 */
package ade.tv.main.ui.dialog.specialPage

import android.view.View
import clicklisteners.TaggedClickListener
import android.annotation.SuppressLint
import ui.list.BindingListAdapter
import ui.list.BindingViewHolder
import com.sydarix.tvaplus.R
import app.binding2.AbstractTextBinding

class SpecialPageAdapter(
    items: List<String>,
    private val specialPageDialogAdapterListener: SpecialPageAdapterListener
) : BindingListAdapter<String, AbstractTextBinding>() {


    init {
        submitItems(items)
    }

    override fun getLayoutResForViewType(viewType: Int) = R.layout.item_special_page_slug

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BindingViewHolder<AbstractTextBinding>, position: Int) {
        // Set again on every bind, so a reused holder always carries its own reference.
        holder.binding.root.setOnClickListener(TaggedClickListener(0, this, holder))

        holder.binding.titleText.text = getItem(position)
    }

    private fun handleClick(holder: BindingViewHolder<AbstractTextBinding>) {
        // Reads absoluteAdapterPosition at click time instead of the bind position, so the slug
        // matches where the row sits now.
        specialPageDialogAdapterListener.onSlugSelected(getItem(holder.absoluteAdapterPosition))
    }

    interface SpecialPageAdapterListener {
        fun onSlugSelected(
            slug: String,
        )
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: SpecialPageAdapter, holder: BindingViewHolder<AbstractTextBinding>, view: View) = with(adapter) {
            handleClick(holder)
        }
    }
}
