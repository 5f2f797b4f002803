/*
 * Draws a fixed-size placeholder card: a padded Box, sized to the card-seven width and height
 * resources, that a shimmer Lottie animation fills completely.
 */
package app.carousel.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.cardstate.UiState2
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation
import com.sydarix.tvaplus.R

/**
 *
 * fichier : Card07.kt
 *
 */
@Composable
fun Card07(state: UiState2, onMultiContentClickListener: StepDataCallback, modifier: Modifier= Modifier) {
    dimensionResource(R.dimen.width_music_carousel_horizontal)

    // Padding comes before width and height, so those sizes apply to the inner box and the small
    // spacing is added outside it on every side.
    Box(
        modifier = modifier
            .padding(dimensionResource(R.dimen.small_spacing))
            .width(dimensionResource(R.dimen.ref_card_seven_width))
            .height(dimensionResource(R.dimen.ref_card_seven_height))

    ) {
        QubLottieAnimation("shimmer_card7.json", Modifier.fillMaxSize())
    }
}
