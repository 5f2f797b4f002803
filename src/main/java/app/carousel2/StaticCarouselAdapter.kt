/*
 * Like PagingCarouselAdapter, it passes every constructor argument unchanged to CarouselAdapter2
 * and adds no behaviour of its own.
 */
package app.carousel2

import android.content.Context
import annotations.Keep2
import app.adapter.CarouselContract
import app.paging.LoadStateListener
import toolbox.multicontent.compose.CarouselOverlayClickListener

@Keep2
class StaticCarouselAdapter(
    context: Context?,
    loadStateListener: LoadStateListener,
    isInfinite: Boolean,
    carouselContract: CarouselContract,
    onCarouselOverlayClickListener: CarouselOverlayClickListener
) : CarouselAdapter2(
    context,
    loadStateListener,
    isInfinite,
    carouselContract,
    onCarouselOverlayClickListener
)
