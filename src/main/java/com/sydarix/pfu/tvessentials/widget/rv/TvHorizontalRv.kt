/*
 * A leanback HorizontalGridView that aligns items to both window edges and takes its alignment
 * offsets and item spacing from XML attributes.
 */
package com.sydarix.pfu.tvessentials.widget.rv

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView
import ui.styles.StyleAttrs

open class TvHorizontalRv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle) {

    init {
        windowAlignment = WINDOW_ALIGN_BOTH_EDGE
        context.theme.obtainStyledAttributes(
            attrs,
            StyleAttrs.thumbAttrs, 0, 0
        ).apply {
            // Each offset is set only when its attribute is present, so otherwise the grid's
            // defaults stay; indices 3 and 4 feed the window, 0 and 1 the items.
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
            // Unlike the offsets, spacing is always set, to 0 when index 2 is absent.
            setItemSpacing(
                getDimensionPixelOffset(2, 0))
            recycle()
        }
    }
}
