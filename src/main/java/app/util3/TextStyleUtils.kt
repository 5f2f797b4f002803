/*
 * Computes a line height in sp by multiplying two dimension resources, a line-height factor by the
 * font size, so 1.2 and 16 give 19.2sp.
 */
package app.util3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun calculateLineHeight(lineHeight: Int, fontSize: Int): TextUnit {
    val fontSizeValue = dimensionResource(fontSize).value
    return (dimensionResource(lineHeight).value * fontSizeValue).sp
}
