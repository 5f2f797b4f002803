/*
 * Lays out the card as a fixed-width column with end spacing, the async image on top and the title
 * capped at two lines. The whole column forwards the item's stepData to the given StepDataCallback
 * when tapped.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.content.StepDataCallback
import app.gallania.qubAsyncImage
import com.sydarix.tvaplus.R
import theme.AppTheme
import uistate.MultiContentItem

/** A content card of a Compose carousel row: its image over its title; a click opens its step. */
@Composable
fun qubContentListItem(item: MultiContentItem.Content, onMultiContentClickListener: StepDataCallback) {
    // Padding follows width, so the end spacing comes out of the fixed width. Clickable follows
    // padding, so taps on that spacing are ignored.
    Column(
        modifier = Modifier
            .width(dimensionResource(R.dimen.width_logo_home_carousel))
            .padding(end = dimensionResource(R.dimen.small_spacing))
            .clickable { onMultiContentClickListener.accept(item.stepData) }
    ) {
        qubAsyncImage(imageUrl = item.imageUrl)
        // Titles longer than two lines are cut off at the second line.
        Text(
            text = item.titleText,
            style = AppTheme.typography.body,
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            maxLines = 2
        )
    }
}
