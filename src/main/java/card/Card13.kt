/*
 * Builds a square elevated card that plays "shimmer_card13.json" directly inside the card, with no
 * Box between them. Color, elevation, corner radius and bottom padding come from resources. Side
 * padding reads R.dimen.spacing directly rather than through a stored field.
 */
package card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation as showLottieAnimation
import com.sydarix.tvaplus.R

/**
 * Takes one more callback parameter than Card12Content; apart from that, it builds the same kind
 * of card.
 */
@Composable
fun Card13Content(state: UiState2, onMultiContentClickListener: StepDataCallback, onShareButtonClick: () -> Unit) {
    val cardColor = colorResource(id = R.color.card_default_background)
    val elevatedCardColors: CardColors = CardDefaults.elevatedCardColors(
        containerColor = cardColor
    )
    val cardElevation = CardDefaults.elevatedCardElevation(
        defaultElevation = dimensionResource(id = R.dimen.card_elevation)
    )
    val cardShape = RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corners_background))

    // Modifier order matters here: the padding is applied before aspectRatio, so only the padded
    // inner area is made square. For example, a 360dp width with 16dp spacing on each side leaves
    // 328dp, which gives a 328dp height.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.spacing),
                end = dimensionResource(id = R.dimen.spacing),
                top = 0.dp,
                bottom = dimensionResource(id = R.dimen.standalone_padding_bottom)
            )
            .aspectRatio(1f)
            .clickable(onClick = {}),
        shape = cardShape,
        colors = elevatedCardColors,
        elevation = cardElevation
    ) {
        // The animation fills the card's height, and the card's own content layout positions it.
        showLottieAnimation("shimmer_card13.json",
            modifier = Modifier.fillMaxHeight())
    }
}
