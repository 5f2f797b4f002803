package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of [RecyclerView.ItemDecoration] which will search for [DecorationProvider] on each adapter
 * If only one decoration is provided by adapter, will apply it directly
 * If more than one decoration is provided, will provide offsets cumulative to the current offsets
 */
class CompositeItemDecoration(
    private val adaptersProvider: () -> List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Walks the adapters in order, subtracting each item count. For example, with adapters of
        // 3 and 5 items, position 4 lands in the second adapter as local position 1.
        var currentPosition = position
        for (adapter in adaptersProvider()) {
            if (currentPosition < adapter.itemCount) {
                if (adapter is DecorationProvider) {
                    applyDecorations(adapter.getDecorations(), outRect, view, parent, state)
                } else {
                    outRect.set(0, 0, 0, 0) // ignore non-decorator Adapter decorations
                }

                // The first adapter that holds the position decides the offsets; later adapters
                // are never asked.
                return
            }

            currentPosition -= adapter.itemCount
        }

        outRect.set(0, 0, 0, 0) // could not find position (no decorator)
    }

    /**
     * If the decorations list has only 1 element, applies it over outRect.
     * If the decorations list has more than 1 element, applies a sum of the outRect passed and
     * the delta applied by each ItemDecoration
     */
    private fun applyDecorations(
        decorations: List<RecyclerView.ItemDecoration>,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A single decoration writes straight into outRect and may overwrite what is already
        // there.
        if (decorations.size == 1) {
            decorations[0].getItemOffsets(outRect, view, parent, state)
        } else {
            for (decoration in decorations) {
                // Each decoration gets a fresh zero Rect so that only its own delta is added. For
                // example, tops of 4 and 8 add 12.
                val tempOutRect = Rect()
                decoration.getItemOffsets(tempOutRect, view, parent, state)
                outRect.top += tempOutRect.top
                outRect.bottom += tempOutRect.bottom
                outRect.left += tempOutRect.left
                outRect.right += tempOutRect.right
            }
        }
    }
}
