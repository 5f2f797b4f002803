/*
 * Renders text that starts with an inline image slot. An annotated string reserves a placeholder
 * at the start, and the caller's composable fills that slot when Text lays out the line.
 */
package app.gallania

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.typography.TypographyStyles

@Composable
fun QubTextWithStartImage(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TypographyStyles.extendedTypography.current.getBody1(),
    color: Color = Color.Unspecified,
    maxLines: Int = 3,
    imageSize: TextUnit,
    image: @Composable ((String) -> Unit),
) {
    // The inline-content id here must match the map key below, or the placeholder stays empty.
    var timesheetNote = buildAnnotatedString {
        appendInlineContent("inlineContent", "[icon]")
        append(text)
    }
    // The placeholder is imageSize wide and high and is vertically centred on the text line. Per
    // Compose's API, the image lambda receives the alternate text given above.
    var inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = imageSize,
                height = imageSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            image
        )
    )
    Text(
        timesheetNote,
        inlineContent = inlineContent,
        style = style,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        modifier = modifier
    )
}
