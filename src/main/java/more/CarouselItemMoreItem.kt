/*
 * Renders the card as a single themed text label in the carousel title colour with standard
 * spacing. Tapping it passes item.stepData to onMultiContentClickListener.accept.
 */
package more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.content.StepDataCallback
import app.moremenu.MoreMenuItemClickListener
import com.sydarix.tvaplus.R
import theme.AppTheme
import uistate.MultiContentItem

/** The trailing card of a Compose carousel row: "see all", opening the whole list. */
@Composable
fun carouselItemMoreItem(
    item: MultiContentItem.More,
    moreMenuItemClickListener: MoreMenuItemClickListener?,
    onMultiContentClickListener: StepDataCallback
) {
    // Padding is applied before clickable, so it lies outside the touch area, and only the text's
    // own bounds respond to taps.
    Text(
        text = stringResource(R.string.see_all),
        style = AppTheme.typography.button,
        color = colorResource(R.color.multi_content_carousel_title_text_color),
        modifier = Modifier
            .padding(dimensionResource(R.dimen.spacing))
            .clickable { onMultiContentClickListener.accept(item.stepData) }
    )
}
