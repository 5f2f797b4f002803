/*
 * Draws the play icon inside a filled circle, with the tint, background colour and overall size
 * all supplied as resource ids.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.sydarix.tvaplus.R

@Composable
fun QubPlayButton(
    @ColorRes iconTintRes: Int,
    @ColorRes backgroundRes: Int,
    @DimenRes sizeRes: Int,
    modifier: Modifier = Modifier,
) {
    val iconSize = dimensionResource(sizeRes)
    // The vertical inset is a quarter of the size. For example, a 48.dp button leaves 12.dp above
    // and below, so the glyph fills the middle half of the height.
    val padding = iconSize / 4
    // Modifier order matters here. Size is fixed first, the circle background fills that full
    // size, and the padding applied after it shrinks only the drawn icon. There is start padding
    // but no end padding.
    Image(
        painterResource(R.drawable.ic_video_play),
        contentDescription = null,
        modifier = modifier
            .size(iconSize)
            .background(colorResource(backgroundRes), CircleShape)
            .padding(
                start = dimensionResource(R.dimen.very_small_spacing),
                top = padding,
                bottom = padding,
            ),
        colorFilter = ColorFilter.tint(colorResource(iconTintRes)),
    )
}
