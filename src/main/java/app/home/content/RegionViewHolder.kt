/*
 * Base holder that binds the subclass's data first, then shows the region label when a region is
 * given and hides it otherwise.
 */
package app.home.content

import android.view.View
import android.widget.TextView
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewHolder

abstract class RegionViewHolder(itemParentView: View, private val regionClickListener: View.OnClickListener?) :
    BaseViewHolder(itemParentView) {

    fun bindRegion(data: Any?, region: UserRegionEnum?, position: Int) {
        bind(data, position)
        getRegionView().apply {
            visibility = if (region == null) View.GONE else View.VISIBLE
            text = region?.regionName
            // The listener is reattached on every bind, so a null listener replaces any earlier
            // one.
            setOnClickListener(regionClickListener)
        }
    }

    abstract fun getRegionView(): TextView

}
