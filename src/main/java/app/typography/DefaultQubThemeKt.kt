/*
 * Builds the app's Compose theme, a fixed colour palette plus a large set of named Barlow text
 * styles, and hands both to descendants through composition locals. DefaultQubTheme creates both
 * objects each time it composes, reading every font size from dimension resources, then wraps the
 * content in a MaterialTheme with default settings. Private getters hold the styles that several
 * roles share, so editing one getter changes every role assigned from it. All of it must run
 * inside composition because the sizes come from dimensionResource.
 */
package app.typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.util3.calculateLineHeight
import com.sydarix.tvaplus.R

/**
 * Nothing is remembered, so the palette and every style are rebuilt whenever this function
 * recomposes, always from the current resources and so following configuration-specific dimension
 * values.
 */
@Composable
fun DefaultQubTheme(content: @Composable () -> Unit) {
    // Fixed ARGB palette with primary shades running from lightest tint to darkest; the grey
    // shades repeat the secondary values one for one, so editing one set leaves the other
    // unchanged.
    val materialTypography = QubColors(
        primaryLighter = Color(0xFFFFF3E1),
        primaryLight = Color(0xFFFEB857),
        primary = Color(0xFFF88828),
        primaryDark = Color(0xFFFE7024),
        primaryDarker = Color(0xFFE5551E),
        secondaryLighter = Color(0xFFF8F8F8),
        secondaryLight = Color(0xFFE7E7E7),
        secondary = Color(0xFF8F8F8F),
        secondaryDark = Color(0xFF4A4A4A),
        secondaryDarker = Color(0xFF222222),
        greyLighter = Color(0xFFF8F8F8),
        greyLight = Color(0xFFE7E7E7),
        grey = Color(0xFF8F8F8F),
        greyDark = Color(0xFF4A4A4A),
        greyDarker = Color(0xFF222222),
    )
    // Each size is a dimension resource whose Dp number is reused as sp, so a 16dp dimen gives
    // 16.sp and the user's font scale still applies. Styles that set lineHeight get it from
    // calculateLineHeight with a spacing-multiplier dimen and the same size dimen; the rest leave
    // line height unspecified.
    val extendedTypography = QubTypography(
        h1 = getH1(),
        h2 = getH2(),
        h2SemiBold = getH2(),
        h3 = getH3(),
        h3SemiBold = getH3SemiBold(),
        h4 = getH4(),
        h4SemiBold = TextStyle(
            fontSize = dimensionResource(id = R.dimen.h_4).value.sp,
            fontFamily = barlowSemiBold,
        ),
        h5SemiBold = TextStyle(
            fontSize = dimensionResource(id = R.dimen.h_5_sb).value.sp,
            fontFamily = barlowSemiBold
        ),
        h6 = TextStyle(
            fontSize = dimensionResource(id = R.dimen.h_6).value.sp,
            fontFamily = barlowSemiBold
        ),
        body1 = TextStyle(
            fontSize = dimensionResource(id = R.dimen.body_1).value.sp,
            fontFamily = barlowRegular
        ),
        body2 = TextStyle(
            fontSize = dimensionResource(id = R.dimen.body_2).value.sp,
            fontFamily = barlowRegular
        ),
        button2 = getButton2(),
        button3 = getButton3(),
        button3SemiBold = getButton3SemiBold(),
        buttonLive = TextStyle(
            fontSize = dimensionResource(id = R.dimen.card_eleven_button_live_height).value.sp,
            fontFamily = barlowSemiBold,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.card_eleven_button_live_height)
        ),
        bookMultiContentCardTertiary = TextStyle(
            fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp,
            fontFamily = barlowSemiBold
        ),
        caption1 = TextStyle(
            fontSize = dimensionResource(id = R.dimen.caption_1).value.sp,
            fontFamily = barlowRegular,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.caption_1)
        ),
        caption2 = TextStyle(
            fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
            fontFamily = barlowRegular,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.caption_2),
        ),
        caption2Bold = TextStyle(
            fontSize = dimensionResource(id = R.dimen.caption_2_bold).value.sp,
            fontFamily = barlowBold,
        ),
        card1Text = getH4(),
        card4Text = TextStyle(
            fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
            fontFamily = barlowSemiBold
        ),
        card4TextBold = TextStyle(
            fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
            fontFamily = barlowBold
        ),
        card5Exergue = getH3(),
        card5Secondary = getH3(),
        card5Tertiary = getH3(),
        card6Exergue = getH3(),
        card6SecondaryText = getH3(),
        card6TertiaryText = getH3(),
        cardEightDirect = getButton3SemiBold(),
        cardEightSecondary = getH3(),
        cardEightTertiary = getH3(),
        card9Exergue = getH3(),
        card9Secondary = getH3(),
        cardElevenSecondary = getH3(),
        card12Title = getH2(),
        card13TopText = getH3SemiBold(),
        cardEighteenExergue = TextStyle(
            fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
            fontFamily = barlowRegular,
            lineHeight = calculateLineHeight(R.dimen.card_eighteen_exergue_line_spacing_multiplier_sp, R.dimen.caption_2)
        ),
        comboFirstCardTitle = TextStyle(
            fontSize = dimensionResource(id = R.dimen.card_eighteen_combo_first_card_title_text_size).value.sp,
            fontFamily = barlowBold,
            lineHeight = calculateLineHeight(R.dimen.card_eighteen_combo_first_card_title_line_spacing_multiplier, R.dimen.card_eighteen_combo_first_card_title_text_size)
        ),
        otherMultiContentCardTertiary = TextStyle(
            fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
            fontFamily = barlowRegular,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.caption_2)
        ),
        card19Secondary = getH3(),
        card19Tertiary = getH3(),
        card19Button = getButton3(),
        carouselTitle = getH1(),
        headerParentContentAddToLibraryText = getH4(),
        headerVideoParentAddToLibraryText = getButton2(),
        tag = TextStyle(
            fontSize = dimensionResource(id = R.dimen.small_text_size).value.sp,
            fontFamily = barlowRegular,
            lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.small_text_size),
        )
    )
    // Content reads the palette and text styles through these TypographyStyles locals rather than
    // through MaterialTheme, so both must be provided before anything below looks them up.
    CompositionLocalProvider(
        TypographyStyles.materialTypography provides materialTypography,
        TypographyStyles.extendedTypography provides extendedTypography
    ) {
        // No color scheme or typography is passed, so Material 3 components inside keep the
        // library defaults instead of the values built above.
        MaterialTheme(content = content)
    }
}

/**
 * Bold h_1 with the small line-spacing multiplier, also used for the carousel title.
 */
@Composable
private fun getH1() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.h_1).value.sp,
    fontFamily = barlowBold,
    lineHeight = calculateLineHeight(R.dimen.small_line_spacing_multiplier_sp, R.dimen.h_1)
)

/**
 * Extra-bold h_2 style, assigned to h2, h2SemiBold and card12Title alike.
 */
@Composable
private fun getH2() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.h_2).value.sp,
    fontFamily = barlowExtraBold,
    lineHeight = calculateLineHeight(R.dimen.small_line_spacing_multiplier_sp, R.dimen.h_2)
)

/**
 * Regular h_3 with tight line spacing, backing many card secondary, tertiary and exergue roles.
 */
@Composable
private fun getH3() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.h_3).value.sp,
    fontFamily = barlowRegular,
    lineHeight = calculateLineHeight(R.dimen.small_line_spacing_multiplier_sp, R.dimen.h_3)
)

/**
 * Semibold h_3_sb without line height; bookMultiContentCardTertiary builds an identical style
 * inline instead of calling this.
 */
@Composable
private fun getH3SemiBold() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp,
    fontFamily = barlowSemiBold
)

/**
 * Regular h_4 without line height, shared by h4, card1Text and the parent-content add-to-library
 * header text.
 */
@Composable
private fun getH4() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.h_4).value.sp,
    fontFamily = barlowRegular,
)

/**
 * Semibold at button_2; card4Text repeats the same values inline.
 */
@Composable
private fun getButton2() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
    fontFamily = barlowSemiBold
)

/**
 * Medium weight at button_3, the only style using barlowMedium.
 */
@Composable
private fun getButton3() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.button_3).value.sp,
    fontFamily = barlowMedium
)

/**
 * Semibold button_3 with the standard multiplier line height, shared by button3SemiBold and
 * cardEightDirect.
 */
@Composable
private fun getButton3SemiBold() = TextStyle(
    fontSize = dimensionResource(id = R.dimen.button_3).value.sp,
    fontFamily = barlowSemiBold,
    lineHeight = calculateLineHeight(R.dimen.line_spacing_multiplier_sp, R.dimen.button_3)
)
