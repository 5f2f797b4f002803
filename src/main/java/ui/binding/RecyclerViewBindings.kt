package ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemListSink

// ── RecyclerView items (generic) ──────────────────────────────────────────────

object RecyclerViewBindings {
    /**
     * Set raw data list via databinding.
     * Adapter must implement submitItems(list) for generic types.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(rv: RecyclerView, list: List<Any>?) {
        // A non-null adapter must be an ItemListSink or the cast throws; a null list submits an
        // empty one.
        val s = rv.adapter as ItemListSink<Any>?
        s?.submitItems(list ?: emptyList())
    }
}
