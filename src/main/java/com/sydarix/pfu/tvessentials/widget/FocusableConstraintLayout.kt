package com.sydarix.pfu.tvessentials.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

     /**
     * Focusable Constraint Layout that hands focus to its first visible focusable child.
     */
    open class FocusableConstraintLayout @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

        init {
            // The layout takes focus itself before any child, so navigation lands on the container
            // first.
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            isFocusable = true
            isFocusableInTouchMode = true
        }

        override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
            // Until the layout holds focus, only it is offered as a target; after that its
            // children are offered.
            if (!hasFocus()) views.add(this) else super.addFocusables(views, direction, focusableMode)
        }

        open fun getViewToFocus(): View {
            for (v in children) {
                if (v.visibility == View.VISIBLE && v.isFocusable) {
                    return v
                }
            }
            // With no visible focusable child, the first child is used even if it is hidden.
            return getChildAt(0)
        }

        /**
         * Direction and rect are ignored; focus goes to the chosen child, or to the layout itself
         * while it has no children.
         */
        override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
                if (childCount == 0) super.requestFocus(direction, previouslyFocusedRect)
                else getViewToFocus().requestFocus()
    }
