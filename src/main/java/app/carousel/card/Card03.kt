/*
 * Draws a placeholder card: an elevated, rounded card whose only content is a shimmer Lottie
 * animation sized from dimension resources. While composing, it writes the image width and height
 * it uses into two file-level properties that other code can read but only this file can set.
 * Their values are those of the most recent composition, and stay 0.dp until the first one.
 */
package app.carousel.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.tvaplus.R

/**
 * Reassigned on every composition of Card03, so a read returns the size from the latest resource
 * lookup rather than a fixed value.
 */
var cardImageWidth: Dp = 0.dp
    private set
var cardImageHeight: Dp = 0.dp
    private set


/**
 *
 * fichier : Card03.kt
 *
 */
@Composable
fun Card03(state: UiState2, onMultiContentClickListener: StepDataCallback) {

    cardImageWidth = dimensionResource(R.dimen.card_three_image_width)

    // Only MOSAIC lists get the mosaic height; every other list type uses the standard height.
    cardImageHeight = if (state.contentListType == ContentListTypeEnum.MOSAIC) {
        dimensionResource(R.dimen.card_three_image_height_mosaic)
    } else {
        dimensionResource(R.dimen.card_three_image_height_standard)
    }

    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_double))

    // Padding is applied before clickable, so the touch area leaves out the small start and end
    // margins and the extra-small bottom margin; the top margin is zero.
    ElevatedCard(
        modifier = Modifier
            .padding(
                dimensionResource(R.dimen.small_spacing),
                0.dp,
                dimensionResource(R.dimen.small_spacing),
                dimensionResource(R.dimen.extra_small_spacing)
            )
            .clickable {  },
        shape = shape,
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(R.color.card_default_background)),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(R.dimen.card_elevation),
        )
    ) {
        // shimmer
        QubLottieAnimation("shimmer_card3.json", Modifier
            .width(cardImageWidth)
            .height(cardImageHeight))
    }
}
