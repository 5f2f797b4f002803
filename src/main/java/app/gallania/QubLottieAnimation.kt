/*
 * Plays a Lottie animation loaded by file name from the app's assets, looping without end and
 * scaled to fit inside the bounds given by the modifier.
 */
package app.gallania

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun QubLottieAnimation(
    lottieFileName: String,
    modifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and stays null until it is parsed, so nothing is drawn
    // before then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(lottieFileName)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}
