/*
 * Draws an unelevated layout in which a transparent Row, shaped by a 1.25 aspect ratio, holds one
 * colored Box that plays "shimmer_card16.json". There is no card container, so the background
 * color appears only behind the Box, not across the whole row.
 */
package card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation as showLottieAnimation
import com.sydarix.tvaplus.R

@Composable
fun Card16Content(state: UiState2, onMultiContentClickListener: StepDataCallback) {

    // aspectRatio(1.25f) comes after the padding, so height is the padded width divided by 1.25.
    // For example, 300dp of inner width gives 240dp of height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.card_horizontal_spacing),
                end = dimensionResource(id = R.dimen.card_horizontal_spacing),
                top = 0.dp,
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .aspectRatio(1.25f)
            .clickable(onClick = {})
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top)
    {
        // Because the Box fills the height but has no width modifier, the background-colored area
        // is only as wide as the animation inside it. The rest of the row stays transparent.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(id = R.color.card_default_background)),
            contentAlignment = Alignment.TopStart
        ) {
            // Anchored top-start within the Box, and its height matches the row's height.
            showLottieAnimation("shimmer_card16.json",
                modifier = Modifier
                    .fillMaxHeight())
        }
    }
}
