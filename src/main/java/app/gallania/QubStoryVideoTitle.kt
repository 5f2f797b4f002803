/*
 * Draws a title whose inline content is a play button. It passes the text, style, colour, line
 * limit and iconSize on to QubTextWithStartImage, imported here under another name, together with
 * a slot that draws the button.
 */
package app.gallania

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.gallania.QubTextWithStartImage as QubTextWithInlineContent
import app.typography.TypographyStyles
import com.sydarix.tvaplus.R

@Composable
fun QubStoryVideoTitle(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TypographyStyles.extendedTypography.current.getBody1(),
    color: Color = Color.Unspecified,
    maxLines: Int = 3,
    iconSize: TextUnit,
    @DimenRes spacing: Int,
    alignment: Alignment = Alignment.Center
) {

    // The play button is rendered as inline content of the title text
    QubTextWithInlineContent(
        modifier,
        text,
        style,
        color,
        maxLines,
        iconSize
    ) {
        // The Box takes the full width it is given, so Modifier.align can place the button by the
        // alignment argument, which is centred by default.
        Box(modifier = Modifier.fillMaxWidth()) {

            // The two colour resources and the spacing are passed by position, so their order must
            // match QubPlayButton's parameters.
            QubPlayButton(
                R.color.card_multi_title_video_button_icon_color,
                R.color.card_multi_title_video_button_background_color,
                spacing,
                Modifier.align(alignment)
            )
        }
    }
}
