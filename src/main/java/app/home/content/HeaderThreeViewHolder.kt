/*
 * Binds an ImageTextData to a header row with one image and a description text.
 */
package app.home.content

import android.widget.ImageView
import android.widget.TextView
import binding.ItemHeaderThreeBinding
import app.util3.buildSizedImageUrl
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.loadImageWithDefaults

class HeaderThreeViewHolder(binding: ItemHeaderThreeBinding) : BaseViewHolder(binding.root) {

    private var imageView: ImageView = binding.headerThreeImage
    private var descriptionView: TextView = binding.headerThreeDescription

    override fun bind(data: Any?, position: Int) {
        // Data of any other type becomes null, so null placeholder and image fields are passed on
        // and the description is set to null.
        val imageTextData = data as? ImageTextData
        loadImageWithDefaults(
            imageView,
            placeholder = imageTextData?.placeholderImage,
            url = buildSizedImageUrl(imageTextData?.imageUrl, 1080),
        )
        descriptionView.text = imageTextData?.description
    }
}
