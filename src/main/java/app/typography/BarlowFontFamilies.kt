/*
 * Defines one Compose FontFamily per Barlow weight, each holding a single bundled font resource
 * tagged with its matching FontWeight, so picking a family fixes the weight the theme's text
 * styles use.
 */
package app.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sydarix.tvaplus.R

val barlowRegular = FontFamily(
    Font(R.font.barlow_400_regular, FontWeight.Normal),
)
val barlowMedium = FontFamily(
    Font(R.font.barlow_500_medium, FontWeight.Medium)
)
val barlowSemiBold = FontFamily(
    Font(R.font.barlow_600_semi_bold, FontWeight.SemiBold)
)
val barlowBold = FontFamily(
    Font(R.font.barlow_700_bold, FontWeight.Bold)
)
val barlowExtraBold = FontFamily(
    Font(R.font.barlow_800_extra_bold, FontWeight.ExtraBold)
)
