/*
 * Picks a row layout for each carousel from the first-level item's presentation format.
 */
package app.carousel2

import app.adapter.CarouselContract
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.tvaplus.R
import toolbox.multicontent.compose.CarouselOverlayClickListener

open class DefaultCarouselAdapter (
    isInfinite: Boolean,
    carouselContract: CarouselContract,
    onCarouselOverlayClickListener: CarouselOverlayClickListener,
): CarouselAdapter(
    isInfinite,
    carouselContract,
    onCarouselOverlayClickListener
) {
    /**
     * The layout resource id doubles as the view type; a row whose format is _2X3 gets
     * carousel_standard_2x3, and every other format gets carousel_type_3.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).presentationFormatEnum) {
        PresentationFormatEnum._2X3 -> R.layout.carousel_standard_2x3
        else -> R.layout.carousel_type_3
    }
}
