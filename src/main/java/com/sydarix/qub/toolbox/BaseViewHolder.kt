/*
 * Base view holder that exposes the item view's resources and makes subclasses bind a nullable
 * model at a position.
 */
package com.sydarix.qub.toolbox

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(
    itemParentView: View
) : RecyclerView.ViewHolder(itemParentView) {
    val resources: Resources = itemParentView.resources

    abstract fun bind(model: Any?, position: Int)
}
