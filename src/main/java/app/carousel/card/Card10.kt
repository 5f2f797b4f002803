/*
 * Draws an image card inside a clickable, rounded 16:9 Surface. Card10Container sets the shared
 * card width and frames whatever content it is given. Card10 fills that frame with an
 * asynchronously loaded image and passes it a pixel width derived from the shared width. The
 * container assigns the width before its content runs, so the image reads the value from the
 * current composition.
 */
package app.carousel.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.gallania.qubAsyncImage
import com.sydarix.qub.toolbox.dpToPx as sizeInPx
import com.sydarix.tvaplus.R
import androidx.annotation.DrawableRes as ResId

/**
 * Written only by Card10Container; it stays 0.dp until a container has composed.
 */
var cardOneImageWidth: Dp = 0.dp
    private set


@Composable
fun Card10(imageUrl: String, @ResId placeholder: Int, onClick: () -> Unit) {
    Card10Container(onClick, bottomPadding = dimensionResource(R.dimen.spacing)) {
        val context = LocalContext.current
        // The width's dp number and the context go to sizeInPx, and the result is handed to
        // qubAsyncImage together with the placeholder.
        val imageWidthPx = sizeInPx(
            context,
            cardOneImageWidth.value
        )

        qubAsyncImage(
            imageUrl,
            Modifier.clipToBounds().fillMaxSize(), placeholder,imageWidthPx)
    }
}

@Composable
fun Card10Container(onClick: () -> Unit, bottomPadding: Dp = 0.dp, content: @Composable () -> Unit) {
    cardOneImageWidth = dimensionResource(R.dimen.card_one_image_width)
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius))
    Surface(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.small_spacing), dimensionResource(R.dimen.extra_small_spacing), dimensionResource(R.dimen.small_spacing), bottomPadding)
            .width(cardOneImageWidth)
            .aspectRatio(16f / 9f, matchHeightConstraintsFirst = false)
            .clickable { onClick() },
        shape = shape
    ) {
        content()
    }
}
