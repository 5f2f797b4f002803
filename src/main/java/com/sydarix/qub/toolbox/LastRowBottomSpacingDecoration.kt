/*
 * Adds bottom spacing to every grid item except those in the last row, counting rows as if each
 * held exactly spanCount items in adapter order.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep
import kotlin.math.ceil
import androidx.annotation.DimenRes

@Keep
class LastRowBottomSpacingDecoration(
    context: Context,
    @DimenRes verticalSpaceRes: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val bottomSpacing = context.resources.getDimension(verticalSpaceRes).toInt()

    private fun isBeforeLastRow(nbRows: Int, position: Int): Boolean =
        position < ((nbRows - 1) * spanCount)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // For example, 7 items with spanCount 3 give nbRows 3, so positions below 6 get the
        // spacing and position 6 does not; an empty adapter gives no spacing.
        val nbRows: Int = ceil((parent.adapter?.itemCount ?: 0).toDouble() / spanCount)
            .toInt()

        if (isBeforeLastRow(nbRows, parent.getChildAdapterPosition(view))) {
            outRect.bottom = bottomSpacing
        }
    }
}
