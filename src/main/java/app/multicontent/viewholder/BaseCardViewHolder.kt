/*
 * Converts a subclass's card width from dp to pixels, and leaves bind empty for subclasses.
 */
package app.multicontent.viewholder

import android.view.View
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.dpToPx

abstract class BaseCardViewHolder(
    itemView: View,
    private val useSmallStyle: Boolean = false,
) : BaseViewHolder(itemView) {

    private var widthPx = 0

    override fun bind(
        data: Any?,
        position: Int,
    ) {
        // Must be blank
    }

    fun dpToPixels(widthInDpi: Float): Int {
        return dpToPx(itemView.context, widthInDpi)
    }

    abstract fun getCardWidthDp(): Float
    /**
     * This runs inside the base constructor, so getCardWidthDp overrides execute before subclass
     * properties are assigned.
     */
    init {
        updateWidth()
    }

    fun updateWidth() {
        widthPx = dpToPixels(getCardWidthDp())
    }
}
