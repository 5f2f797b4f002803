package p

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.sydarix.tvaplus.R
import theme.ExtendedColors
import theme.ExtendedTypography
import theme.barlowBold
import theme.barlowExtraBold
import theme.barlowMedium
import theme.barlowRegular
import theme.barlowSemiBold
import theme.extendedTypography
import theme.materialTypography
import util.calculateLineHeight

/**
 * A getter rather than a stored value, so each read rebuilds the style from the current resources
 * and must happen during composition. The dimen's Dp number is reused as sp, so a dimen of 32
 * becomes 32.sp.
 */
private val h1: TextStyle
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
 * The font family is already extra bold, which is why the h2ExtraBold slot below reuses this style
 * unchanged.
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
 * Most card title slots below point at this style, so a change here reaches all of them at once.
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
 * No lineHeight is set, so it stays unspecified rather than being derived from a multiplier like
 * the h styles.
 */
private val button2: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowBold,
        fontSize = dimensionResource(id = R.dimen.button_2).value.sp
    )

/**
 * Shares the button_3 size with button3SemiBold; only the font family and the line height differ.
 */
private val button3: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowMedium,
        fontSize = dimensionResource(id = R.dimen.button_3).value.sp
    )

/**
 * Uses the regular multiplier, not the small one the h styles use. Both calculateLineHeight
 * arguments name the same dimen as fontSize, so change them together.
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
 * card_twelve_title builds an equal style separately, so edits here do not carry over to it.
 */
private val h3SemiBold: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowSemiBold,
        fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp
    )

private val h4: TextStyle
    @Composable
    get() = TextStyle(
        fontFamily = barlowRegular,
        fontSize = dimensionResource(id = R.dimen.h_4).value.sp
    )

/**
 * Wraps content in the TV colours and extended typography, then in MaterialTheme.
 */
@Composable
fun TvTheme(content: @Composable () -> Unit) {
    // ExtendedColors takes fifteen positional colours, and the last five repeat the five before
    // them, so reordering shifts every slot. The extended locals are provided outside
    // MaterialTheme, so its content can read them. MaterialTheme gets only content, so it keeps
    // whatever colour scheme and typography are already in scope.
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
            h2ExtraBold = h2,
            h3 = h3,
            h3SemiBold = h3SemiBold,
            h4 = h4,
            body_1 = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_4).value.sp
            ),
            body_2 = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_5_sb).value.sp
            ),
            body_3 = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_6).value.sp
            ),
            body_4 = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.body_1).value.sp
            ),
            body_5 = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.body_2).value.sp
            ),
            button_2 = button2,
            button_3 = button3,
            button_3_SemiBold = button3SemiBold,
            card_eleven_button_live = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.card_eleven_button_live_height).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.card_eleven_button_live_height
                ),
            ),
            card_twelve_title = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.h_3_sb).value.sp
            ),
            card_twelve_exergue = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_1).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.caption_1
                ),
            ),
            card_sixteen_exergue = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.caption_2
                ),
            ),
            card_nineteen_sub_title = TextStyle(
                fontFamily = barlowBold,
                fontSize = dimensionResource(id = R.dimen.caption_2_bold).value.sp,
            ),
            card_eighteen_combo_second_card_title = h4,
            card_eighteen_combo_second_card_season_number = TextStyle(
                fontFamily = barlowSemiBold,
                fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
            ),
            card_eighteen_combo_second_card_episode_number = TextStyle(
                fontFamily = barlowBold,
                fontSize = dimensionResource(id = R.dimen.button_2).value.sp,
            ),
            card_eleven_expired_tag = h3,
            card_thirteen_title = h3,
            card_fifteen_title = h3,
            card_fifteen_live_time = h3,
            card_twenty_title = h3,
            card_one_title = h3,
            card_two_title = button3SemiBold,
            card_three_title = h3,
            card_four_title = h3,
            card_five_title = h3,
            card_six_title = h3,
            card_payoff_description = h3,
            card_fifteen_expired_tag = h2,
            card_six_title_bold = h3SemiBold,
            card_eighteen_exergue = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.card_eighteen_exergue_line_spacing_multiplier_sp,
                    R.dimen.caption_2,
                ),
            ),
            card_eighteen_combo_first_card_title = TextStyle(
                fontFamily = barlowBold,
                fontSize = dimensionResource(id = R.dimen.card_eighteen_combo_first_card_title_text_size).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.card_eighteen_combo_first_card_title_line_spacing_multiplier,
                    R.dimen.card_eighteen_combo_first_card_title_text_size,
                ),
            ),
            card_eighteen_combo_first_card_subtitle = TextStyle(
                fontFamily = barlowRegular,
                fontSize = dimensionResource(id = R.dimen.caption_2).value.sp,
                lineHeight = calculateLineHeight(
                    R.dimen.line_spacing_multiplier_sp,
                    R.dimen.caption_2
                ),
            ),
            card_twenty_title_large = h3,
            card_twenty_one_title = h3,
            card_nineteen_title = button3,
            card_nice_title = h1,
            card_nice_season_title = h4,
            card_payoff_checkbox = button2,
            captionCardLogo = TextStyle(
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
