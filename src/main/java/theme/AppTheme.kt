/*
 * Builds the app's Compose text styles from dimension resources and the Barlow font families. Each
 * style takes its size from a dimen resource and its weight from a font family, and AppTypography
 * holds the nine results.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.typography.barlowBold
import app.typography.barlowRegular
import app.typography.barlowSemiBold
import com.sydarix.tvaplus.R

/**
 * The text styles that dialogs, the custom-page cards and the card eleven read, in the app's Barlow
 * fonts and type sizes.
 */
object AppTheme {
    /**
     * A new AppTypography is built on every read from the current resources, so it can only be
     * read inside a composition.
     */
    val typography: AppTypography
        /**
         * dimensionResource returns Dp, and only its number is kept as sp. A 16dp dimen gives 16sp
         * text, which also follows the user's font scale.
         */
        @Composable get() = AppTypography(
            title = TextStyle(fontSize = dimensionResource(R.dimen.h_4).value.sp, fontFamily = barlowSemiBold),
            body = TextStyle(fontSize = dimensionResource(R.dimen.body_1).value.sp, fontFamily = barlowRegular),
            button = TextStyle(fontSize = dimensionResource(R.dimen.button_2).value.sp, fontFamily = barlowSemiBold),
            headline5 = TextStyle(fontSize = dimensionResource(R.dimen.h_5_sb).value.sp, fontFamily = barlowSemiBold),
            body2 = TextStyle(fontSize = dimensionResource(R.dimen.body_2).value.sp, fontFamily = barlowRegular),
            liveTag = TextStyle(fontSize = dimensionResource(R.dimen.caption_2_bold).value.sp, fontFamily = barlowBold),
            exergue = TextStyle(fontSize = dimensionResource(R.dimen.caption_2).value.sp, fontFamily = barlowRegular),
            cardTitle = TextStyle(fontSize = dimensionResource(R.dimen.h_6).value.sp, fontFamily = barlowSemiBold),
            cardTertiary = TextStyle(fontSize = dimensionResource(R.dimen.caption_2).value.sp, fontFamily = barlowRegular),
        )
}

/**
 * Nine styles with no defaults. exergue and cardTertiary share both size and font.
 */
class AppTypography(
    val title: TextStyle,
    val body: TextStyle,
    val button: TextStyle,
    val headline5: TextStyle,
    val body2: TextStyle,
    val liveTag: TextStyle,
    val exergue: TextStyle,
    val cardTitle: TextStyle,
    val cardTertiary: TextStyle,
)
