/*
 * Renders one region row: a selected region gets a bold name and a visible image, and any other
 * gets a normal-weight name with the image removed from layout. Both states are set on every bind,
 * so a recycled row never keeps a previous row's look.
 */
package app.region

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTitleBinding
import com.sydarix.qub.common.user.UserRegionEnum

public class UserRegionViewHolder(binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    private val regionNameView = binding.title
    private val regionImageView = binding.image

    fun bind(userRegionEnum: UserRegionEnum, isSelected: Boolean) {
        regionNameView.apply {
            text = userRegionEnum.regionName
            setTypeface(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        regionImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
