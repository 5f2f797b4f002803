/*
 * Renders the expanded sticky card's placeholder: a full-width box whose height comes from a
 * dimension resource, painted with the default card background and filled entirely by a Lottie
 * shimmer animation.
 */
package toolbox.multicontent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.cardstate.UiState
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation as showLottieAnimation
import com.sydarix.tvaplus.R

@Composable
fun CardStickyExpanded(
    state: UiState,
    onMultiContentClickListener: StepDataCallback,
) {
    // The fixed resource height gives the placeholder the card's size, and fillMaxSize on the
    // animation then covers exactly this box.
    Box(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.card_sticky_expanded_height))
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.card_default_background)
            )

    ) {
        // Shimmer placeholder while the card content is loading
        showLottieAnimation(
            "shimmer_card13.json",
            Modifier
                .fillMaxSize()
        )
    }
}
