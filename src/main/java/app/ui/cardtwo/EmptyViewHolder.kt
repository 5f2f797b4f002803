/*
 * A view holder whose bind does nothing, for rows that show only their own view.
 */
package app.ui.cardtwo

import android.view.View
import com.sydarix.qub.toolbox.BaseViewHolder
import androidx.annotation.Keep

@Keep
class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bind(item: Any?, position: Int) {
    }
}
