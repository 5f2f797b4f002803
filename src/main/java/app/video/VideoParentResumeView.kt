/*
 * Draws a resume button (a play icon and a label), with an optional progress bar and caption
 * beneath it, inside a column whose width is capped. A local focus flag is updated by the button's
 * focus callback. That flag picks the button's container and content colors and also triggers
 * onFocusAction. The progress row is composed only when the state's progress is above zero, so a
 * state with no progress shows just the button.
 */
package app.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sydarix.tvaplus.R
import app.typography.TypographyStyles
import app.gallania.QubProgressIndicator

@Composable
fun VideoParentResumeView(
    state: VideoParentResumeUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    onFocusAction: () -> Unit = {},
) {
    // Remembered per call site and starts false, so a highlighted button first shows the inverted
    // white style until the button actually receives focus.
    var focus by remember { mutableStateOf(false) }
    // The caller's modifier is not applied here; it goes to the Column, so outside padding and
    // alignment wrap both the button and the progress row.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.dialog_button_height))

    // Highlighted colors are inverted while the button is not focused
    val buttonColor = when {
        // Example: with highlighted true and unfocused, the container is white and the content is
        // tvSecondaryDark. Once focused, both whens fall to the else branches, giving a primary
        // container with white content, the same as a non-highlighted button.
        !focus && highlighted -> colorResource(R.color.white)
        else -> colorResource(R.color.primary)
    }

    // Must use the same condition as buttonColor. If the two drift apart, the icon and text could
    // end up the same color as the container.
    val textColor = when {
        !focus && highlighted -> colorResource(R.color.tvSecondaryDark)
        else -> colorResource(R.color.white)
    }

    // widthIn caps the column, so the button's fillMaxWidth fills only up to that maximum, not the
    // whole parent.
    Column(
        modifier = modifier.widthIn(
            max = dimensionResource(R.dimen.video_parent_resume_view_max_width)
        )
    ) {
        // Zero content padding leaves the Text's start padding as the only spacing inside the
        // button, between the icon and the label.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
            contentPadding = PaddingValues(0.dp),
            modifier = buttonModifier.onFocusChanged { focus = it.isFocused }
        ) {
            // The label carries the meaning, so the icon has no content description. Tinting it
            // with textColor makes it follow the same focus and highlight inversion as the text.
            Image(
                painter = painterResource(R.drawable.ic_play_rounded),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.video_parent_resume_button_icon_size)),
                colorFilter = ColorFilter.tint(textColor)
            )
            Text(
                text = state.buttonLabel,
                color = textColor,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.small_spacing)),
                style = TypographyStyles.extendedTypography.current.getButton2()
            )
        }
        // This runs as an effect keyed on the focus flag, so onFocusAction fires once each time
        // the button gains focus.
        LaunchedEffect(focus) { if (focus) onFocusAction() }

        // A progress of zero or below hides the whole row, so progressLabel is never shown without
        // the bar.
        if (state.progress > 0) {
            Row(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(
                            R.dimen.video_parent_resume_progress_padding_top
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the bar all the row width left after the label is measured. The
                // clip after the height and weight rounds the bar's corners with the shared
                // radius.
                QubProgressIndicator(
                    progress = state.progress,
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.video_parent_resume_progress_bar_height))
                        .weight(1f)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius))),
                    colorRes = R.color.primary,
                    backgroundAlpha = 0.1f
                )
                // Fixed white, not textColor, so the caption does not change with focus or
                // highlight.
                Text(
                    text = state.progressLabel,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.twelve_dp_spacing)),
                    color = Color.White,
                    style = TypographyStyles.extendedTypography.current.getCaption1()
                )
            }
        }
    }
}
