package app.home.content

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding2.ImageTextBinding
import app.util3.buildSizedImageUrl
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.GlideImageLoader

class HeaderThreeViewHolder(binding: ImageTextBinding) : BaseViewHolder(binding.root) {

    private var imageView: ImageView = binding.headerThreeImage
    private var descriptionView: TextView = binding.headerThreeDescription

    override fun bind(data: Any?, position: Int) {
        // Data that is not ImageTextData still binds: the loader gets null fields and the
        // description text is cleared.
        val imageTextData = data as? ImageTextData
        GlideImageLoader.loadImageWithDefaults(
            imageView,
            placeholderImage = imageTextData?.placeholderImage,
            imageUrl = imageTextData?.imageUrl.buildSizedImageUrl(1080),
        )
        descriptionView.text = imageTextData?.description
    }
}
