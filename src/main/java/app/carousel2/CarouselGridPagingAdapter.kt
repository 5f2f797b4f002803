/*
 * Declares a carousel adapter with no members of its own; every constructor argument, including
 * the nullable Context, is forwarded by name unchanged to CarouselAdapter2, which supplies all
 * paging, load-state and overlay-click behaviour.
 */
package app.carousel2

import android.content.Context
import app.adapter.CarouselContract
import app.paging.LoadStateListener
import toolbox.multicontent.compose.CarouselOverlayClickListener

class CarouselGridPagingAdapter(
    context: Context?,
    loadStateListener: LoadStateListener,
    isInfinite: Boolean,
    carouselContract: CarouselContract,
    onCarouselOverlayClickListener: CarouselOverlayClickListener,
): CarouselAdapter2(
            context = context,
            loadStateListener = loadStateListener,
            isInfinite = isInfinite,
            carouselContract = carouselContract,
            onCarouselOverlayClickListener = onCarouselOverlayClickListener,
        )
