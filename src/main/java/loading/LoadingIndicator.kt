/*
 * Draws a circular spinner padded by the small spacing and tinted with the carousel title colour.
 */
package loading

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.content.StepDataCallback
import com.sydarix.tvaplus.R
import uistate.MultiContentItem

/** The placeholder of a Compose carousel row's item at [index] while its content loads. */
@Composable
fun loadingIndicator(
    item: MultiContentItem.Loading,
    index: Int,
    offset: Int,
    onMultiContentClickListener: StepDataCallback
) {
    // With no progress argument the indicator is indeterminate and keeps spinning until it leaves
    // the composition.
    CircularProgressIndicator(
        modifier = Modifier.padding(dimensionResource(R.dimen.small_spacing)),
        color = colorResource(R.color.multi_content_carousel_title_text_color)
    )
}
