/*
 * Binds card UI state, plain URLs and resource ids into ImageViews through data-binding adapters.
 * Several adapters share the imageState attribute and differ only by state type, and the
 * CardItemUiState versions route a runtime subtype to the typed ones with a when. Sized network
 * loads turn a width dimension into a URL with buildSizedImageUrl before the toolbox loader runs.
 */
package binding

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.cardstate.CardItemUiState
import app.cardstate.CardItemUiState.Card2x3ItemUiState
import app.cardstate.CardItemUiState.CardHeroWideItemUiState
import app.cardstate.CardItemUiState.CardOneItemUiState
import app.cardstate.ItemUiState.CardTenStandaloneItemUiState
import app.json2.letIfNotBlank
import app.ui.util.setQrCode
import app.util3.buildSizedImageUrl
import app.util3.buildSvgUrl
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.toolbox.loadImageInternal
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.loadResourceImage
import com.sydarix.qub.toolbox.calculateRatioSize
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as n_2

@n_2
object ImageBindingAdapters {

    /**
     * Hides the view for a null or blank URL, and also when both validate-direct flags are true; a
     * null flag counts as false. Otherwise the source_hero_image_width dimension goes through
     * calculateRatioSize and buildSizedImageUrl. The view is made VISIBLE after the load starts,
     * with placeholder_source shown in the meantime.
     */
    private fun applyImage(imageView: ImageView, imageUrl: String?, bindSourceValidateDirect: Boolean?, shouldValidateDirect: Boolean?) {
        when {
            imageUrl.isNullOrBlank() -> imageView.visibility = GONE
            bindSourceValidateDirect == true && shouldValidateDirect == true -> imageView.visibility = GONE
            else -> {
                val width = imageView.context.resources.getDimension(R.dimen.source_hero_image_width)
                val size = calculateRatioSize(imageView.context, width)
                // Shadows the parameter, so the loader gets the sized URL, not the raw one.
                val imageUrl = buildSizedImageUrl(imageUrl, size)
                loadImageWithDefaults(imageView, R.drawable.placeholder_source, imageUrl)
                imageView.visibility = VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setSourceImageState(imageView: ImageView, state: Card2x3ItemUiState?, bindSourceValidateDirect: Boolean?) {
        applyImage(imageView, state?.sourceImageUrl, bindSourceValidateDirect, state?.shouldValidateDirect)
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setVideoImageState(imageView: ImageView, state: CardHeroWideItemUiState?, bindSourceValidateDirect: Boolean?) {
        applyImage(imageView, state?.sourceImageUrl, bindSourceValidateDirect, state?.shouldValidateDirect)
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setHeroImageState(imageView: ImageView, state: CardOneItemUiState?, bindSourceValidateDirect: Boolean?) {
        applyImage(imageView, state?.sourceImageUrl, bindSourceValidateDirect, state?.shouldValidateDirect)
    }

    /**
     * A null state or a type without an image branch makes the view INVISIBLE, which keeps its
     * layout space, unlike the GONE set by applyImage.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageState", "bindSourceValidateDirect"])
    fun setImageState(imageView: ImageView, state: CardItemUiState?, bindSourceValidateDirect: Boolean?) {
        when (state) {
            is CardOneItemUiState -> setHeroImageState(imageView, state, bindSourceValidateDirect)
            is Card2x3ItemUiState -> setSourceImageState(imageView, state, bindSourceValidateDirect)
            is CardHeroWideItemUiState -> setVideoImageState(imageView, state, bindSourceValidateDirect)
            else -> imageView.visibility = INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setVideoCornerImage(imageView: ImageView, uiState: CardHeroWideItemUiState?, cornersRadius: Float?) {
        // The radius is truncated: 12.7f gives RoundedCorners(12), while null, 0.5f or any
        // negative value gives 0 and no transformation. Visibility is never changed here.
        val cornerRadius = cornersRadius?.toInt() ?: 0
        val transformation = if (cornerRadius > 0) RoundedCorners(cornerRadius) else null
        loadImageInternal(imageView, R.drawable.placeholder_video, uiState?.imageUrl, transformation = transformation)
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setHeroCornerImage(imageView: ImageView, uiState: CardOneItemUiState?, cornersRadius: Float?) {
        // Same rounding rule as the video version, and it also uses the video placeholder.
        val cornerRadius = cornersRadius?.toInt() ?: 0
        val transformation = if (cornerRadius > 0) RoundedCorners(cornerRadius) else null
        loadImageInternal(imageView, R.drawable.placeholder_video, uiState?.imageUrl, transformation = transformation)
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setCornerImageState(imageView: ImageView, state: CardItemUiState?, cornersRadius: Float?) {
        // Card2x3ItemUiState has no corner branch, so it and null both fall to INVISIBLE.
        when (state) {
            is CardOneItemUiState -> setHeroCornerImage(imageView, state, cornersRadius)
            is CardHeroWideItemUiState -> setVideoCornerImage(imageView, state, cornersRadius)
            else -> imageView.visibility = INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("primaryImageUrl", "secondaryImageUrl")
    fun setImageWithFallback(imageView: ImageView, primaryImageUrl: String?, secondaryImageUrl: String?) {
        // A null primary URL reaches the elvis branch and hides the view. Otherwise buildSvgUrl
        // combines the primary and secondary URLs with the BLACK format, and a null secondary is
        // passed as an empty string.
        primaryImageUrl?.letIfNotBlank {
            loadImageWithDefaults(imageView, R.drawable.placeholder_logo_dark, buildSvgUrl(secondaryImageUrl.orEmpty(), primaryImageUrl, SourceImageFormat.BLACK))
            imageView.visibility = VISIBLE
        } ?: run {
            imageView.visibility = GONE
        }
    }

    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(imageView: ImageView, resId: Int?) {
        loadResourceImage(imageView, resourceId = resId)
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(imageView: ImageView, url: String?) {
        // Loads the URL as given, unsized, with no placeholder; visibility is left alone.
        loadImageWithDefaults(imageView, null, url)
    }

    @JvmStatic
    @BindingAdapter("bannerImage")
    fun setBannerImage(imageView: ImageView, bannerState: CardTenStandaloneItemUiState?) {
        // getDimension returns pixels as a float, and toInt truncates it, so 412.5 becomes 412.
        // Unlike applyImage, this skips calculateRatioSize, loads without a transform and never
        // changes visibility.
        val targetWidth = imageView.resources.getDimension(R.dimen.banner_image_width).toInt()
        val imageUrl = buildSizedImageUrl(bannerState?.imageUrl, targetWidth)
        loadImageWithoutTransform(imageView, null, imageUrl)
    }

    @JvmStatic
    @BindingAdapter(value = ["qrCode"])
    fun setImageSource(imageView: ImageView, value: String?) {
        // A null value leaves the view untouched, so a code drawn by an earlier bind stays on
        // screen.
        value?.let {
            imageView.setQrCode(value) }
    }

    @JvmStatic
    @BindingAdapter("posterImage")
    fun setPosterImage(imageView: ImageView, posterState: Card2x3ItemUiState?) {
        // Sized like the banner but loaded with defaults and the 2x3 placeholder; a null state
        // still reaches buildSizedImageUrl with a null URL.
        val targetWidth = imageView.resources.getDimension(R.dimen.standard_item_width_2X3).toInt()
        val imageUrl = buildSizedImageUrl(posterState?.imageUrl, targetWidth)
        loadImageWithDefaults(imageView, R.drawable.placeholder_2x3, imageUrl)
    }

}
