/*
 * Draws a Material 3 button whose width, horizontal padding, container color and text color all
 * come from resource IDs passed by the caller. Its corners use the shared radius dimension. The
 * label is a single line of labelLarge text that is ellipsized when it does not fit.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.typography.QubThemeProviderConstants
import com.sydarix.tvaplus.R

@Composable
fun QubInterestButton(
    @ColorRes containerColorRes: Int,
    @DimenRes widthRes: Int,
    @DimenRes paddingRes: Int,
    text: String,
    @ColorRes contentColorRes: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // PaddingValues(horizontal = ...) leaves top and bottom content padding at zero, so only
    // paddingRes spaces the label, and only at the sides.
    Button(
        onClick = onClick,
        modifier = modifier.width(dimensionResource(widthRes)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(containerColorRes)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
        contentPadding = PaddingValues(horizontal = dimensionResource(paddingRes))
    ) {
        // maxLines = 1 with Ellipsis cuts long text short with an ellipsis instead of wrapping it
        // onto more lines.
        Text(
            text = text,
            style = QubThemeProviderConstants
                .typography
                .labelLarge,
            color = colorResource(contentColorRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
