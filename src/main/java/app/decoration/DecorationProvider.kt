package app.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Interface whose implementors can provide decorations
 * Use together with [CompositeItemDecoration] to let decorations to be provided by adapters
 */
interface DecorationProvider {
    /**
     * An empty list adds nothing to the offsets already in outRect.
     */
    fun getDecorations(): List<RecyclerView.ItemDecoration>
}
