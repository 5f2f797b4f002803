/*
 * Loads a remote image into Coil's AsyncImage, optionally asking for a sized variant of the URL,
 * decoding SVGs and blurring. One painter from placeholderResId serves as both the placeholder and
 * the error image.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import app.ui.cardtwo.BlurTransformation
import app.util3.buildSizedImageUrl
import app.util3.isSvgUrl

@Composable
fun qubAsyncImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholderResId: Int? = null,
    size: Int = 0,
    blur: Boolean = false,
    blurTransformation: BlurTransformation = BlurTransformation(),
    @ColorRes errorResId: Int? = null,
    contentScale: ContentScale = ContentScale.Fit,
){
    val placeholder = placeholderResId?.let { painterResource(it) }

    // A size of 0 keeps the URL as given, and any other value rewrites it through
    // buildSizedImageUrl.
    var finalUrl = imageUrl
    if (size != 0){
        finalUrl = buildSizedImageUrl(imageUrl, size)
    }

    val request = ImageRequest.Builder(LocalContext.current)
        .data(finalUrl)
        .apply {
            // The SVG check runs on the possibly rewritten URL, so the decoder choice follows the
            // address actually requested.
            if (finalUrl.isSvgUrl()) {
                decoderFactory(SvgDecoder.Factory())
            }
            if (blur){
                transformations(listOf(blurTransformation))
            }
        }
        .build()

    // SrcAtop colors only the image's opaque pixels. The filter is passed as the composable's
    // colorFilter, so it is not limited to the error state.
    val errorColorFilter = errorResId?.let { ColorFilter.tint(colorResource(it), BlendMode.SrcAtop) }

    coil.compose.AsyncImage(
        contentScale = contentScale,
        contentDescription = null,
        model = request,
        placeholder = placeholder,
        modifier = modifier,
        error = placeholder,
        colorFilter = errorColorFilter
    )
}
