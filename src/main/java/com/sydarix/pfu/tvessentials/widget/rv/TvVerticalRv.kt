/*
 * Sets up a leanback VerticalGridView the same way as the horizontal grid: aligned to both window
 * edges, with offsets and spacing read from thumbAttrsCopy.
 */
package com.sydarix.pfu.tvessentials.widget.rv

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView
import ui.styles.StyleAttrs

class TvVerticalRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VerticalGridView(context, attrs, defStyle) {

    init {
        windowAlignment = WINDOW_ALIGN_BOTH_EDGE
        context.theme.obtainStyledAttributes(attrs,
            StyleAttrs.thumbAttrsCopy, 0, 0
        ).apply {
            // Offsets at indices 3, 4, 0 and 1 are applied only if set in XML, keeping the grid's
            // defaults otherwise.
            if (hasValue(3)) {
                setWindowAlignmentOffset(
                    getDimensionPixelOffset(3, 0)
                )
            }
            if (hasValue(4)) {
                setWindowAlignmentOffsetPercent(
                    getFloat(4, 0f)
                )
            }
            if (hasValue(0)) {
                itemAlignmentOffset =
                    getDimensionPixelOffset(0, 0)
            }
            if (hasValue(1)) {
                setItemAlignmentOffsetPercent(
                    getFloat(
                        1,
                        0f
                    )
                )
            }
            // Always applied, so a missing index 2 gives zero spacing.
            setItemSpacing(
                getDimensionPixelOffset(2, 0))
            // Recycled last, after every read from the array.
            recycle()
        }
    }
}
