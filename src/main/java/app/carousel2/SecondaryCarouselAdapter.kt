/*
 * Declares the secondary carousel adapter as a plain CarouselAdapter2, adding nothing and
 * forwarding all five constructor arguments unchanged in the same order.
 */
package app.carousel2

import android.content.Context
import app.adapter.CarouselContract
import app.annotation.Keep2
import app.paging.LoadStateListener
import toolbox.multicontent.compose.CarouselOverlayClickListener

@Keep2
class SecondaryCarouselAdapter(
    context: Context?,
    loadStateListener: LoadStateListener,
    isInfinite: Boolean,
    carouselContract: CarouselContract,
    onCarouselOverlayClickListener: CarouselOverlayClickListener
) : CarouselAdapter2(context, loadStateListener, isInfinite, carouselContract, onCarouselOverlayClickListener)
