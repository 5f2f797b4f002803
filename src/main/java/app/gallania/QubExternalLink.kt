/*
 * Draws the external-link icon centered on a rounded, colored square, with both sizes taken from
 * dimension resources.
 */
package app.gallania

import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sydarix.tvaplus.R

/**
 * By the code, iconSizeResId sets the outer box size and iconBackgroundSizeResId sets the inner
 * image size.
 */
@Composable
fun qubExternalLink(
    @DimenRes iconSizeResId:Int = R.dimen.card_external_link_icon_background_size,
    @DimenRes iconBackgroundSizeResId:Int = R.dimen.external_link_icon_size,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(
                colorResource(R.color.external_link_icon_background_color),
                RoundedCornerShape(dimensionResource(R.dimen.external_link_icon_background_radius))
            )
            .size(dimensionResource(iconSizeResId))
    ) {
        // The image sits at the box's center, so when it is smaller than the box the leftover
        // space is split evenly around it. The null contentDescription leaves it without a spoken
        // label.
        Image(
            painter = painterResource(R.drawable.external_link),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(iconBackgroundSizeResId))
                .align(Alignment.Center),
        )
    }
}
