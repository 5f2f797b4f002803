/*
 * Binds one menu row, showing the item's string resource as the title and its drawable as the
 * icon.
 */
package app.moremenu

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTitleAltBinding
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem

internal class MoreMenuViewHolder(private val binding: ImageTitleAltBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(moreMenuItem: MoreMenuItem) {
        binding.title.text = binding.root.context.getString(moreMenuItem.titleRes)

        val imageIconRes = moreMenuItem.iconRes

        binding.image.setImageResource(imageIconRes)
        // Records the resource id on the view, because an ImageView does not expose which resource
        // it was set from.
        binding.image.tag = imageIconRes
    }
}
