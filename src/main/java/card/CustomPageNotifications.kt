/*
 * Draws a tappable notification card: a title and description on the left, an image on the right,
 * and a centred button below. CustomPageNotifications wraps CustomPageNotificationsCore, which
 * stacks CustomPageNotificationsContent above CustomPageNotificationsFooter. Both the card surface
 * and the button pass the same state.stepData to onMultiContentClickListener.accept, so either tap
 * leads to the same step.
 */
package card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.cardstate.ItemUiState.CustomPageNotificationsItemUiState
import com.sydarix.tvaplus.R
import app.content.StepDataCallback
import coil.compose.AsyncImage
import theme.AppTheme

/**
 * Public entry point. The Surface gets horizontal padding only (vertical is 0.dp), and its
 * transparent color means the parent's background shows through.
 */
@Composable
fun CustomPageNotifications(
    state: CustomPageNotificationsItemUiState,
    onMultiContentClickListener: StepDataCallback,
) {
    // The clickable modifier makes the whole card a tap target. The button inside handles its own
    // clicks, but it sends the same stepData, so the outcome matches.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.spacing), 0.dp)
            .clickable { onMultiContentClickListener.accept(state.stepData) },
        color = Color.Transparent
    ) {
        CustomPageNotificationsCore(state, onMultiContentClickListener)
    }
}

/**
 * Lays out the text and the image side by side, both centred vertically.
 */
@Composable
private fun CustomPageNotificationsContent(state: CustomPageNotificationsItemUiState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all the width the fixed-size image leaves free, so long
        // titles wrap rather than push the image off screen. The end padding keeps a gap before
        // the image.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(0.dp, 0.dp, dimensionResource(id = R.dimen.spacing), 0.dp)
                .align(Alignment.CenterVertically),
        ) {
                Text(
                    text = state.title,
                color = colorResource(id = R.color.custom_page_notifications_text_color),
                style = AppTheme.typography.headline5
            )
            // The top padding spaces the description below the title.
            Text(
                text = state.description,
                style = AppTheme.typography.body2,
                color = colorResource(id = R.color.custom_page_notifications_text_color),
                modifier = Modifier
                .padding(
                    0.dp,
                    dimensionResource(id = R.dimen.custom_page_notifications_description_margin_top),
                    0.dp,
                    0.dp)
            )
        }
            // Coil loads state.imageUrl into a box of fixed width and height. ContentScale.Fit
            // scales the image to fit inside that box without cropping. A null contentDescription
            // makes accessibility services skip the image.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(
                        dimensionResource(id = R.dimen.custom_page_notifications_image_width)
                    )
                    .height(
                        dimensionResource(id = R.dimen.custom_page_notifications_image_height)
                    ),
                contentScale = ContentScale.Fit,
            )
    }
}

/**
 * Centres its children horizontally, so the button, which is only as wide as its label, sits
 * centred under the content row.
 */
@Composable
private fun CustomPageNotificationsCore(state: CustomPageNotificationsItemUiState,
                     onMultiContentClickListener: StepDataCallback) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.spacing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomPageNotificationsContent(state)
        CustomPageNotificationsFooter(state, onMultiContentClickListener)
    }
}

/**
 * Renders the action button. The top padding separates it from the content above, and its height,
 * corner radius and horizontal content padding come from dimension resources.
 */
@Composable
private fun CustomPageNotificationsFooter(state: CustomPageNotificationsItemUiState,
                       onMultiContentClickListener: StepDataCallback) {
    Button(
        modifier = Modifier
            .padding(0.dp, dimensionResource(id = R.dimen.spacing), 0.dp, 0.dp)
            .height(
                dimensionResource(id = R.dimen.custom_page_notifications_button_height)
            ),
        onClick = {
            onMultiContentClickListener.accept(state.stepData)
        },
        shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.custom_page_notifications_button_radius)
        ),
        contentPadding = PaddingValues(dimensionResource(id = R.dimen.custom_page_notifications_button_content_padding), 0.dp),
        colors = ButtonDefaults.buttonColors(colorResource(id = R.color.primary))
    ) {
        // state.buttonText is a string resource id and is resolved here. An id that is not a valid
        // string resource makes stringResource fail at composition.
        Text(
            text = stringResource(id = state.buttonText),
            color = colorResource(id = R.color.white),
            style = AppTheme.typography.button
        )
    }
}
