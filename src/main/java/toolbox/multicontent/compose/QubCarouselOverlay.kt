/*
 * Draws a translucent dark layer over the carousel, with a message column at its start edge and
 * one call-to-action button. The isConnected flag drives the whole overlay. The title appears only
 * when it is false. The subtitle and button label come from one pair of string resources. The
 * click goes to the listener's primary or secondary method.
 */
package toolbox.multicontent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.typography.QubThemeProviderConstants as QubTheme
import com.sydarix.tvaplus.R

@Composable
fun QubCarouselOverlay(
    isConnected: Boolean = false,
    onCarouselOverlayClickListener: CarouselOverlayClickListener,
    modifier: Modifier = Modifier,

    ) {
    // Children of this box draw in order, so the tinted background sits beneath the content
    // column.
    Box(modifier = modifier.fillMaxSize()) {

        // 1. Background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.very_light_transparent_black))
        )

        // 2. Content (title, subtitle, button)
        Column(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // isConnected defaults to false, so callers that omit it get the title, the
            // not-connected texts and the secondary callback.
            if (!isConnected) {
                Text(
                    text = stringResource(R.string.carousel_overlay_title),
                    style = QubTheme.typography.titleMedium,
                    color = colorResource(id = R.color.card_sticky_title_color)
                )
            }

            // first holds the subtitle text and second the button label; for example, isConnected
            // = true picks the no-progress subtitle and button strings.
            val subTitle = if (isConnected){
                Pair(stringResource(id = R.string.carousel_overlay_subtitle_no_progress),
                    stringResource(id = R.string.carousel_overlay_button_no_progress))
            } else {
                Pair(stringResource(id = R.string.carousel_overlay_subtitle_not_connected),
                    stringResource(id = R.string.carousel_overlay_button_not_connected))
            }


            Text(
                text = subTitle.first,
                style = QubTheme.typography.bodyMedium,
                color = colorResource(id = R.color.card_sticky_title_color)
            )
            // This repeats the isConnected test used for the pair above, so the label and the
            // action stay matched: connected calls onPrimaryClick, otherwise onSecondaryClick.
            Button(onClick = {
                if (isConnected) {
                    onCarouselOverlayClickListener.onPrimaryClick()
                } else {
                    onCarouselOverlayClickListener.onSecondaryClick()
                }
            },
                modifier = Modifier.padding(top = dimensionResource(R.dimen.medium_spacing)),
                colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.card_six_cta_button_color)),

                ) {
                // The label is the second element of the pair chosen above.
                Text(text = subTitle.second,
                    style = QubTheme.typography.labelLarge,
                    color = colorResource(id = R.color.card_six_cta_button_text_color))
            }

        }
    }
}
