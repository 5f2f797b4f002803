/*
 * Draws a fixed-size loading placeholder for a carousel: a padded, centred column holding an
 * elevated, rounded card whose only content is a shimmer Lottie animation.
 */
package carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.shape.RoundedCornerShape
import app.cardstate.UiState as ContentUiState
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation as showLottieAnimation
import com.sydarix.tvaplus.R

@Composable
fun Card17(
    state: ContentUiState,
    onMultiContentClickListener: StepDataCallback,
    modifier: Modifier = Modifier,
) {

    // The padding sits around the card rather than inside it, using small spacing on the left and
    // right and extra-small spacing on the top and bottom.
    Column(
        modifier
            .padding(
                start = dimensionResource(R.dimen.small_spacing),
                top = dimensionResource(R.dimen.extra_small_spacing),
                end = dimensionResource(R.dimen.small_spacing),
                bottom = dimensionResource(R.dimen.extra_small_spacing)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width comes from a dimension resource, and the 0.6666667f width-to-height ratio
        // makes the card 1.5 times as tall as it is wide; for example, a 120dp width gives a 180dp
        // height.
        ElevatedCard(
            // Placeholder card: clicks are consumed without any action
            modifier = Modifier
                .width(dimensionResource(R.dimen.card_seventeen_card_width))
                .aspectRatio(0.6666667f)
                .clickable(onClick = {}),
            shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_icon)),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(R.color.card_default_background),
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(R.dimen.card_elevation),
            )
        ) {
            // The animation is loaded by the asset name shimmer_card3.json and fills the card's
            // width inside the rounded shape.
            showLottieAnimation(
                lottieFileName = "shimmer_card3.json",
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

}
