/*
 * Adds vertical gaps between RecyclerView rows: each row gets a bottom gap of the configured
 * dimension unless its holder is an EmptyViewHolder, and only the row at adapter position 0 can
 * also get a top gap.
 */
package app.multicontent2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.content.MenuHeaderViewHolder
import app.multicontent.CardStickyViewHolder
import app.ui.cardtwo.EmptyViewHolder
import androidx.annotation.DimenRes
import androidx.annotation.Keep as Keep2

@Keep2
class SpaceItemDecoration(
    context: Context,
    @DimenRes spaceRes: Int,
    private val addSpaceBeforeFirstItem: Boolean,
) : RecyclerView.ItemDecoration() {
    /**
     * Dimension resolved to pixels, then truncated toward zero by toInt, so 12.7 px becomes 12.
     */
    private val spaceSize = context.resources.getDimension(spaceRes).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)

        outRect.top = if (itemPosition == 0 && shouldSpaceAbove(viewHolder!!)) spaceSize else 0
        outRect.bottom = if (shouldSpaceBelow(viewHolder!!)) spaceSize else 0
    }

    private fun shouldSpaceAbove(viewHolder: RecyclerView.ViewHolder): Boolean {
        // A header or sticky card holder at position 0 gets no top gap, even when
        // addSpaceBeforeFirstItem is true.
        return addSpaceBeforeFirstItem && viewHolder !is MenuHeaderViewHolder && viewHolder !is CardStickyViewHolder
    }

    private fun shouldSpaceBelow(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder !is EmptyViewHolder
    }
}
