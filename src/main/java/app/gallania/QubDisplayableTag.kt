/*
 * Shows a short text as a tag: centered text on a colored, rounded background with padding, all
 * sized from dimension resources. Colors arrive as resource ids and are resolved during
 * composition.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import app.typography.QubThemeProviderConstants
import com.sydarix.tvaplus.R

@Composable
fun qubDisplayableTag(
    text: String,
    @ColorRes textColorResId: Int,
    @ColorRes backgroundColorResId: Int,
    modifier: Modifier = Modifier
) {
    val textStyle =
        QubThemeProviderConstants.typography.labelSmall.resetTextStyle() // helper que mapea al qubTypography
    val textAlignment = TextAlign.Center
    // Modifier order matters here. wrapContentSize keeps the tag at its content size, and
    // background comes before padding so the fill and rounded shape cover the padded area, not
    // just the glyphs.
    Text(
        text = text,
        color = colorResource(textColorResId),
        modifier = modifier
            .wrapContentSize()
            .background(
                color = colorResource(backgroundColorResId),
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.small_spacing),
                vertical = dimensionResource(R.dimen.three_dp_spacing)
            ),
        style = textStyle,
        textAlign = textAlignment
    )
}
