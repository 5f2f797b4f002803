package component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cardstate.UiStateConfiguration
import app.gallania.QubLiveTag

/** The live tag of a carousel header (QubCarousel). */
@Composable
fun LiveBadge(uiStateConfiguration: UiStateConfiguration, modifier: Modifier = Modifier, isSourceTintLight: Boolean = false) {
    QubLiveTag(modifier = modifier)
}
