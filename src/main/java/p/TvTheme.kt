/*
 * Builds the TV Compose theme from a set of private text-style getters and TvTheme, which puts a
 * fifteen-colour palette and a large typography table into two composition locals and then runs
 * the caller's content inside a default MaterialTheme. Each style reads its font size, and for
 * some a line height, from dimension resources during composition. Many typography slots reuse one
 * of the base styles, so editing a base style such as h3 changes every slot mapped to it.
 * Composables see these values only when they run inside TvTheme.
 */
package p

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.sydarix.tvaplus.R
import app.typography.QubColors as ExtendedColors
import app.typography.QubTypography as ExtendedTypography
import app.typography.barlowBold
import app.typography.barlowExtraBold
import app.typography.barlowMedium
import app.typography.barlowRegular
import app.typography.barlowSemiBold
import app.typography.TypographyStyles.extendedTypography
import app.typography.TypographyStyles.materialTypography
import app.util3.calculateLineHeight

private val h1: TextStyle
    /**
     * The size takes the dp number of the dimen and reuses it as sp: a dimen that resolves to 32dp
     * gives 32.sp. The line height comes from calculateLineHeight, given the small multiplier
     * resource and the same size resource.
     */
    @Composable
    get() = TextStyle(
        fontFamily = barlowBold,
        fontSize = dimensionResource(id = R.dimen.h_1).value.sp,
        lineHeight = calculateLineHeight(
            R.dimen.small_line_spacing_multiplier_sp,
            R.dimen.h_1
        ),
    )

/**
 * Uses the extra-bold family, and TvTheme also passes this style as h2SemiBold and card12Title, so
 * both of those slots render extra-bold.
 */
private val h2: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowExtraBold,
        fontSize = dimensionResource(id = R.dimen.h_2).value.sp,
        lineHeight = calculateLineHeight(
            R.dimen.small_line_spacing_multiplier_sp,
            R.dimen.h_2
        ),
    )

/**
 * The most reused base style: TvTheme supplies it to fourteen typography slots, including h3 and
 * many card secondary and tertiary slots, so a change here reaches all of them.
 */
private val h3: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowRegular,
        fontSize = dimensionResource(id = R.dimen.h_3).value.sp,
        lineHeight = calculateLineHeight(
            R.dimen.small_line_spacing_multiplier_sp,
            R.dimen.h_3
        ),
    )

/**
 * Sets no lineHeight, so unlike h1 to h3 it leaves line height unspecified. It is also supplied as
 * headerVideoParentAddToLibraryText.
 */
private val button2: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowBold,
        fontSize = dimensionResource(id = R.dimen.button_2).value.sp
    )

/**
 * Shares the button_3 size with button3SemiBold but sets no line height. It is also supplied as
 * card19Button.
 */
private val button3: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowMedium,
        fontSize = dimensionResource(id = R.dimen.button_3).value.sp
    )

/**
 * Uses the regular line_spacing_multiplier_sp rather than the small multiplier used by h1 to h3.
 * It is also supplied as cardEightDirect.
 */
private val button3SemiBold: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowSemiBold,
        fontSize = dimensionResource(id = R.dimen.button_3).value.sp,
        lineHeight = calculateLineHeight(
            R.dimen.line_spacing_multiplier_sp,
            R.dimen.button_3
        ),
    )

/**
 * Reads its own h_3_sb size rather than h_3. In TvTheme, bookMultiContentCardTertiary is built
 * inline with the same family and size as this style.
 */
private val h3SemiBold: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowSemiBold,
        fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp
    )

/**
 * This regular-weight style is reused for card1Text and headerParentContentAddToLibraryText, while
 * h4SemiBold keeps the same h_4 size with the semi-bold family.
 */
private val h4: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowRegular,
        fontSize = dimensionResource(id = R.dimen.h_4).value.sp
    )

/**
 * Each time TvTheme composes, it reads every base getter again, so the styles it provides are
 * rebuilt from the dimension resources current at that time.
 */
@Composable
fun TvTheme(content: @Composable () -> Unit) {
    // A single provider sets both locals before MaterialTheme runs. The local named
    // materialTypography receives ExtendedColors, built positionally from fifteen ARGB literals
    // whose last five repeat the five before them. In the typography table, buttonLive takes both
    // its size and its line height from card_eleven_button_live_height, and cardEighteenExergue
    // differs from otherMultiContentCardTertiary only in its multiplier resource. MaterialTheme
    // gets only content, so its own colour scheme and typography stay at Material3 defaults.
    CompositionLocalProvider(
        materialTypography provides ExtendedColors(
            Color(0xFFFFF3E1),
            Color(0xFFFEB857),
            Color(0xFFF88828),
            Color(0xFFFE7024),
            Color(0xFFE5551E),
            Color(0xFFF8F8F8),
            Color(0xFFE7E7E7),
            Color(0xFF8F8F8F),
            Color(0xFF4A4A4A),
            Color(0xFF222222),
            Color(0xFFF8F8F8),
            Color(0xFFE7E7E7),
            Color(0xFF8F8F8F),
            Color(0xFF4A4A4A),
            Color(0xFF222222),
        ),
        extendedTypography provides ExtendedTypography(
            h1 = h1,
            h2 = h2,
            h2SemiBold = h2,
            h3 = h3,
            h3SemiBold = h3SemiBold,
            h4 = h4,
            h4SemiBold = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_4).value.sp
            ),
            h5SemiBold = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_5_sb).value.sp
            ),
            h6 = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_6).value.sp
            ),
            body1 = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.body_1).value.sp
            ),
            body2 = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.body_2).value.sp
            ),
            button2 = button2,
            button3 = button3,
            button3SemiBold = button3SemiBold,
            buttonLive = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.card_eleven_button_live_height).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.card_eleven_button_live_height
                ),
            ),
            bookMultiContentCardTertiary = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp
            ),
            caption1 = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_1).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.caption_1
                ),
            ),
            caption2 = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.caption_2
                ),
            ),
            caption2Bold = TextStyle(
                fontFamily = barlowBold,
                fontSize = dimensionResource(id = R.dimen.caption_2_bold).value.sp,
            ),
            card1Text = h4,
            card4Text = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
            ),
            card4TextBold = TextStyle(
                fontFamily = barlowBold,
                fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
            ),
            card5Exergue = h3,
            card5Secondary = h3,
            card5Tertiary = h3,
            card6Exergue = h3,
            card6SecondaryText = h3,
            card6TertiaryText = h3,
            cardEightDirect = button3SemiBold,
            cardEightSecondary = h3,
            cardEightTertiary = h3,
            card9Exergue = h3,
            card9Secondary = h3,
            cardElevenSecondary = h3,
            card12Title = h2,
            card13TopText = h3SemiBold,
            cardEighteenExergue = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.card_eighteen_exergue_line_spacing_multiplier_sp,
                    R.dimen.caption_2,
                ),
            ),
            comboFirstCardTitle = TextStyle(
                fontFamily = barlowBold,
                fontSize = dimensionResource(id = R.dimen.card_eighteen_combo_first_card_title_text_size).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.card_eighteen_combo_first_card_title_line_spacing_multiplier,
                    R.dimen.card_eighteen_combo_first_card_title_text_size,
                ),
            ),
            otherMultiContentCardTertiary = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.caption_2
                ),
            ),
            card19Secondary = h3,
            card19Tertiary = h3,
            card19Button = button3,
            carouselTitle = h1,
            headerParentContentAddToLibraryText = h4,
            headerVideoParentAddToLibraryText = button2,
            tag = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.small_text_size).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.small_text_size
                ),
            ),
        ),
        content = {
            MaterialTheme(
                content = content,
            )
        },
    )
}
