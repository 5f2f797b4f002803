package app.image.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.Scale

import kotlin.math.roundToInt

/**
 * A value that is already an ImageRequest is returned as is, keeping its own settings; anything
 * else, null included, becomes the data of a new one built from LocalContext.current.
 */
@Composable
@ReadOnlyComposable
fun requestOf(data: Any?): ImageRequest = if (data is ImageRequest) data else ImageRequest.Builder(LocalContext.current).data(data).build()

// Puts the given painters into matching states; states without a painter pass through unchanged.
@Stable
fun stateTransform(
    empty: Painter?,
    error: Painter?,
    success: Painter?
): (AsyncImagePainter.State) -> AsyncImagePainter.State = when {
    // With all three painters null the shared DefaultTransform is returned instead of a new
    // lambda. An Error state gets the success painter only when its throwable is a
    // NullRequestDataException; every other result gets the error painter.
    empty != null || error != null || success != null -> {
        { state: AsyncImagePainter.State ->
            when (state) {
                is AsyncImagePainter.State.Loading -> empty?.let(state::copy) ?: state
                is AsyncImagePainter.State.Error -> when (state.result.throwable) {
                    is NullRequestDataException -> success?.let { state.copy(painter = it) } ?: state
                    else -> error?.let { state.copy(painter = it) } ?: state
                }
                else -> state
            }
        }
    }
    else -> AsyncImagePainter.DefaultTransform
}

@Stable
fun ContentScale.scaleFor(): Scale {
    return when (this) {
        // Only these two ContentScale values map to FIT; every other value falls through to FILL.
        ContentScale.Fit, ContentScale.Inside -> Scale.FIT
        else -> Scale.FILL
    }
}

// Forwards each state to its listener; null when no listener is given.
@Stable
fun combineStateListeners(
        onEmpty: (AsyncImagePainter.State.Loading.() -> Unit)?,
        onSuccess: (AsyncImagePainter.State.Success.() -> Unit)?,
        onError: (AsyncImagePainter.State.Error.() -> Unit)?
): (AsyncImagePainter.State.() -> Unit)? = if (onEmpty != null || onError != null || onSuccess != null) {
    {
        // Empty has no listener and is ignored, as is any state whose listener is null.
        when (this) {
            is AsyncImagePainter.State.Loading -> onEmpty?.invoke(this)
            is AsyncImagePainter.State.Success -> onSuccess?.invoke(this)
            is AsyncImagePainter.State.Error -> onError?.invoke(this)
            is AsyncImagePainter.State.Empty -> {}
        }
    }
} else null


val emptySize = Constraints.fixed(0, 0)

/**
 * Each component is rounded to the nearest Int, e.g. 99.4 x 100.6 gives 99 x 101; a NaN component
 * throws.
 */
fun Size.toIntSize(): IntSize = IntSize(width.roundToInt(), height.roundToInt())
/**
 * Clamps into the minWidth..maxWidth range, e.g. 450 with bounds 100..300 gives 300; coerceIn
 * throws if the lower bound exceeds the upper.
 */
fun Constraints.coerceWidth(width: Float): Float = width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())

fun Constraints.coerceHeight(height: Float): Float = height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())
