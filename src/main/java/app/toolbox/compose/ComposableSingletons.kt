/*
 * Holds one shared composable lambda used as button row content, showing the see-all label in
 * upper case with its color and the theme's labelLarge style. Locale.ROOT keeps the upper-casing
 * the same whatever the device locale.
 */
package app.toolbox.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.typography.QubThemeProviderConstants
import com.sydarix.tvaplus.R
import java.util.Locale

object ComposableSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.see_all).uppercase(Locale.ROOT),
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            style = QubThemeProviderConstants.typography.labelLarge,
        )
    }
}
