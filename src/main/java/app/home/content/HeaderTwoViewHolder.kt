/*
 * Binds a HeaderTwoData to a header row with an image, an optional button and a region label
 * inherited from RegionViewHolder. bind first picks the plain or the blurred image layout, then
 * shows the button only when it has a label. The button gets a TaggedClickListener built from the
 * data and this holder, and onButtonClick hands the data's slug to the OnSlugClickListener.
 */
package app.home.content

import clicklisteners.TaggedClickListener
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding.ItemHeaderTwoBinding as HeaderTwoBinding
import app.util3.buildSizedImageUrl
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.RoundedImageView
import com.sydarix.tvaplus.R

class HeaderTwoViewHolder(private val binding: HeaderTwoBinding, private var clickListener: OnSlugClickListener? = null,
                          regionClickListener: View.OnClickListener? = null) :
    RegionViewHolder(binding.root, regionClickListener) {

    private var imageView: ImageView = binding.headerTwoImage
    private var roundedImageView: RoundedImageView = binding.headerTwoRoundedImageView
    private var button: Button = binding.headerTwoButton
    private val regionTextView: TextView = binding.headerTwoRegionTextView
    /**
     * Blurred layout: the full image is tinted with a foreground color and loaded through
     * loadImage, while the same URL is also loaded into the rounded view.
     */
    private fun bindBlurredImage(data: HeaderTwoData?) {
        roundedImageView.visibility = View.VISIBLE
        imageView.foreground = ColorDrawable(ContextCompat.getColor(binding.root.context, R.color.blur_foreground))
        loadImage(
            imageView,
            placeholder = data?.placeholderImage,
            url = buildSizedImageUrl(data?.imageUrl, 1080)
        )
        bindImageView(roundedImageView, data)
    }

    private fun bindImage(data: HeaderTwoData?) {
        if (data?.displayBlurryImage == true) {
            bindBlurredImage(data)
        } else {
            // The rounded view and the tint are both reset here, because a recycled holder may
            // still carry them from an earlier blurred bind.
            roundedImageView.visibility = View.GONE
            imageView.foreground = null
            bindImageView(imageView, data)
        }
    }

    private fun bindImageView(imageView: ImageView, data: HeaderTwoData?) {
        loadImageWithDefaults(
            imageView,
            placeholder = data?.placeholderImage,
            url = buildSizedImageUrl(data?.imageUrl, 1080)
        )
    }

    override fun bind(data: Any?, position: Int) {
        val headerTwoData = data as? HeaderTwoData
        bindImage(headerTwoData)

        // Null and empty labels both hide the button; the click listener is set only on the
        // visible path.
        if (headerTwoData?.buttonLabel.isNullOrEmpty()) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.text = headerTwoData?.buttonLabel
            button.setOnClickListener(TaggedClickListener(5, headerTwoData, this))
        }
    }

    override fun getRegionView(): TextView = regionTextView

    companion object {
        @JvmStatic
        fun onButtonClick(headerTwoData: HeaderTwoData?, holder: HeaderTwoViewHolder, view: View) = with(holder) {
                // Null data or a missing listener makes the tap do nothing.
                if (headerTwoData != null) {
                    clickListener?.onSlugSelected(headerTwoData.slug)
                }
        }
    }
}
