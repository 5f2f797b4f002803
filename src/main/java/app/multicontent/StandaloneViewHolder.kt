/*
 * Base class for the standalone card holders. It passes the view and the small-style flag to
 * BaseCardViewHolder and keeps the optional data click listener.
 */
package app.multicontent

import android.view.View
import app.multicontent.viewholder.BaseCardViewHolder
import app.multicontent2.MultiContentDataOnClickListener
import com.sydarix.tvaplus.R

abstract class StandaloneViewHolder(
    itemView: View,
    private val multiContentDataOnClickListener: MultiContentDataOnClickListener? = null,
    useSmallStyle: Boolean = false,
) : BaseCardViewHolder(itemView, useSmallStyle) {
    /**
     * Both image heights are read once, when the holder is built, from the item view's resources.
     */
    private val bottomBarSourceImageHeight = dpToPixels(
        itemView.context.resources.getDimension(R.dimen.standalone_bottom_bar_source_image_height)
    )
    private val fullSourceImageHeight =
        itemView.context.resources.getDimension(R.dimen.standalone_bottom_bar_full_source_image_height)
    private val fullSourceImageHeightPx = dpToPixels(fullSourceImageHeight)
}
