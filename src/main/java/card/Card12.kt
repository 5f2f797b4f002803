/*
 * Builds a square elevated card shell whose only content is the animation asset
 * "shimmer_card12.json". Spacing, color, elevation, corner radius and bottom padding all come from
 * dimension and color resources, so they follow the active resource configuration. The side
 * spacing is first stored in the file-level horizontalSpacing, and the card's padding then reads
 * it back from there.
 */
package card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation as showLottieAnimation
import com.sydarix.tvaplus.R

/**
 * Written at the start of every Card12Content composition and read later in that same call for the
 * card's start and end padding.
 */
private var horizontalSpacing: Dp = 0.dp

@Composable
fun Card12Content(state: UiState2, onMultiContentClickListener: StepDataCallback) {

    // Has to run before the modifier chain below reads horizontalSpacing. Until this first runs,
    // the field holds 0.dp.
    horizontalSpacing = dimensionResource(id = R.dimen.card_horizontal_spacing)

    // The resolved color becomes the card's container color, so the card surface matches this
    // resource.
    val cardColor = colorResource(id = R.color.card_default_background)
    val elevatedCardColors: CardColors = CardDefaults.elevatedCardColors(
        containerColor = cardColor
    )
    val cardElevation = CardDefaults.elevatedCardElevation(
        defaultElevation = dimensionResource(id = R.dimen.card_elevation)
    )
    // A single radius from resources is used for all four corners.
    val cardShape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background))

    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalSpacing,
                end = horizontalSpacing,
                top = 0.dp,
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .clickable(onClick = {}),
        shape = cardShape,
        colors = elevatedCardColors,
        elevation = cardElevation
    ) {
        // aspectRatio(1f) sets the Box height equal to its full width inside the padded card. For
        // example, a card 328dp wide gives a box 328dp tall.
        Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
            contentAlignment = Alignment.TopStart)
        {
            // fillMaxHeight stretches the animation to the square's height and leaves its width to
            // the animation. Alignment.TopStart pins it to the top-left corner.
            showLottieAnimation("shimmer_card12.json",
                modifier = Modifier
                    .fillMaxHeight())
        }
    }
}
