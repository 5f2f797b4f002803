/*
 * After the first layout that reports a non-zero right edge, sets the view's ConstraintLayout
 * width to that right value and drops its end-to-start constraint, so later layouts keep the
 * width.
 */
package com.sydarix.pfu.tvessentials.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class OffsetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Makes the width fix run only once.
     */
    private var widthApplied = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Fix the width measured by the first layout pass
        if (right != 0 && !widthApplied) {
            widthApplied = true

            (layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
                // −1 is ConstraintLayout's unset value; reassigning layoutParams requests a new
                // layout with the fixed width.
                endToStart = -1
                width = right
            }.let {
                layoutParams = it
            }
        }
    }

}
