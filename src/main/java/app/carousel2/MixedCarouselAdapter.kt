/*
 * Chooses each carousel row's layout by whether any of its cards is a video.
 */
package app.carousel2

import app.adapter.CarouselContract
import app.cardstate.CardItemUiState
import com.sydarix.tvaplus.R

open class MixedCarouselAdapter(
    isInfinite: Boolean,
    carouselContract: CarouselContract,
) : CarouselAdapter(
    isInfinite = isInfinite,
    carouselContract = carouselContract
) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only CardOneItemUiState cards with isVideo count; a row with no items, or only other
        // card types, gets carousel_type_2.
        val hasTrailer = item.items.any { it is CardItemUiState.CardOneItemUiState && it.isVideo }

        return when(hasTrailer){
            true -> R.layout.carousel_type_3
            false -> R.layout.carousel_type_2
        }
    }
}
