/*
 * Loads an image from a URL with Coil, decodes it through an SVG decoder, and scales it to fill
 * the height, with an optional drawable placeholder while it loads; a tap calls onClick.
 */
package app.gallania

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

@Composable
fun QubRectangleSourceImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int? = null,
    onClick: () -> Unit
) {

    // A null placeholder id gives a null painter, so AsyncImage draws no placeholder while the
    // image loads.
    val placeholderPainter = placeholder?.let { painterResource(id = it) }
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .decoderFactory(SvgDecoder.Factory())
        .build()

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .clickable {
                onClick()
            },
        placeholder = placeholderPainter,
        contentScale = ContentScale.FillHeight
    )
}
