/*
 * Loads an image from a URL with Coil's SVG decoder and shows it clipped to a circle at a width
 * taken from a dimension resource. A drawable placeholder shows while it loads, and by default a
 * tap does nothing.
 */
package app.gallania

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.sydarix.tvaplus.R

@Composable
fun QubSourceImage(
    imageUrl: String,
    @DrawableRes placeholderRes: Int,
    modifier: Modifier = Modifier,
    @DimenRes width: Int? = null,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // When no width resource is given, card_thirteen_source_image_width is used; dimensionResource
    // turns either resource into Dp.
    val imageWidth = dimensionResource(
        id = width ?: R.dimen.card_thirteen_source_image_width
    )
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .decoderFactory(SvgDecoder.Factory())
        .build()
    val placeholder = painterResource(id = placeholderRes)

    // The caller's modifier comes first, then the width, then the circular clip. The clickable
    // comes last, so its ripple is drawn inside the circle.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .width(imageWidth)
            .clip(CircleShape)
            .clickable {
                onClick()
            },
        placeholder = placeholder
    )
}
