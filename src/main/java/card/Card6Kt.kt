/*
 * Renders a Compose card for CardSixItemUiState. Card6 wraps everything in an elevated, clickable
 * card and shows a Lottie shimmer square until the state is a CardSixItemUiState, then hands off
 * to Card6Core. Card6Core stacks a media header, an optional text block and, unless hideBottomBar
 * is set, a divider and a footer row. calculateCardHeight sets the header height from the screen
 * width minus the horizontal spacing, so the media area keeps a 16:9 shape. Card6 writes the
 * file-level horizontalSpacing before the header reads it, and every click goes through the one
 * StepDataCallback.
 */
package card

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sydarix.tvaplus.R
import app.content.StepDataCallback
import app.cardstate.ItemUiState.CardSixItemUiState
import app.cardstate.UiState
import app.cardstate.UiStateConfiguration
import app.typography.TypographyStyles
import app.gallania.qubAsyncImage as QubAsyncImage
import app.gallania.qubDisplayableTag as QubDisplayableTag
import app.gallania.qubExternalLink as QubExternalLink
import app.gallania.QubInterestButton
import app.gallania.QubLibraryButton
import app.gallania.QubLiveTag
import app.gallania.QubLottieAnimation as QubLottieAnimationShimmer
import app.gallania.QubPlayButton
import app.gallania.QubVideoPreview as QubVideoPlayer
import app.gallania.conditional
import app.gallania.increaseMaxWidth as expand
import app.gallania.getColor
import com.sydarix.qub.toolbox.dpToPx
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Written by Card6 on each composition and read by calculateCardHeight. It stays 0.dp if a header
 * is measured before any Card6 has composed. It is a plain variable, not Compose state, so
 * changing it never triggers recomposition.
 */
private var horizontalSpacing = 0.dp

@Composable
fun Card6(state: UiState, onMultiContentClickListener: StepDataCallback) {
    // Must run before Card6Core composes, because Card6Header reads this value during the same
    // pass to size the media area.
    horizontalSpacing = dimensionResource(R.dimen.card_horizontal_spacing)
    val cardState = state
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalSpacing,
                end = horizontalSpacing,
                bottom = dimensionResource(R.dimen.standalone_padding_bottom)
            )
            .clickable {
                // A tap while the shimmer placeholder is showing does nothing, since only a
                // CardSixItemUiState carries stepData to forward.
                if (cardState is CardSixItemUiState) {
                    onMultiContentClickListener.accept(cardState.stepData)
                }
            },
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(id = R.color.card_default_background)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(id = R.dimen.card_elevation)
        ),
        shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.rounded_corners_background)
        ),
    ) {
        // Any other UiState is treated as still loading and gets a square shimmer instead of real
        // content.
        if (cardState is CardSixItemUiState) {
            Card6Core(cardState, onMultiContentClickListener)
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                // The aspectRatio(1f) on the enclosing Box makes the placeholder as tall as the
                // card is wide.
                QubLottieAnimationShimmer(
                    "shimmer_card6.json",
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Lays out the text block top to bottom. Each optional line is skipped when its text is blank, and
 * each colour falls back to Color.Unspecified through getColor.
 */
@Composable
fun Card6Content(state: CardSixItemUiState, onMultiContentClickListener: StepDataCallback) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.spacing)),
        horizontalAlignment = Alignment.Start
    ) {
        if (state.highlightText.isNotBlank()) {
            Text(
                text = state.highlightText,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                color = getColor(state.highlightTextColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyStyles.extendedTypography.current.getCard6Exergue(),
            )
        }

        // primaryInfo is drawn unconditionally, up to three lines, unlike the single-line optional
        // fields around it.
        Text(
            text = state.primaryInfo,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
            color = getColor(state.primaryTextColor, Color.Unspecified),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TypographyStyles.extendedTypography.current.getH2(),
        )

        if (state.secondaryInfo.isNotBlank()) {
            Text(
                text = state.secondaryInfo,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                color = getColor(state.secondaryTextColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyStyles.extendedTypography.current.getCard6SecondaryText(),
            )
        }

        if (state.tertiaryInfo.isNotBlank()) {
            Text(
                text = state.tertiaryInfo,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                color = getColor(state.tertiaryTextColor, Color.Unspecified),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyStyles.extendedTypography.current.getCard6TertiaryText(),
            )
        }

        if (state.buttonText.isNotBlank()) {
            // The call-to-action button sends the same stepData as tapping the card body, so both
            // lead to the same step.
            Button(
                onClick = { onMultiContentClickListener.accept(state.stepData) },
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.card_six_cta_button_color)
                )
            ) {
                Text(
                    text = state.buttonText,
                    color = colorResource(id = R.color.card_six_cta_button_text_color),
                    style = TypographyStyles.extendedTypography.current.getButton2(),
                )
            }
        }
    }
}

/**
 * Paints the state's background colour behind the whole column, so header, text and footer share
 * one backdrop.
 */
@Composable
private fun Card6Core(state: CardSixItemUiState, onMultiContentClickListener: StepDataCallback) {
    Column(
        modifier = Modifier
            .background(colorResource(state.backgroundColor)),
        horizontalAlignment = Alignment.Start
    ) {
        Card6Header(state)
        // Skips the text block entirely when all five text fields are blank, which avoids the
        // empty padded Column that Card6Content would otherwise add.
        if (hasFooterContent(state)) {
            Card6Content(state, onMultiContentClickListener)
        }
        // The divider and footer are shown or hidden together, so no divider is left without its
        // footer.
        if (!state.hideBottomBar) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.line_separator_height),
                color = colorResource(R.color.card_footer_divider_background)
            )
            Card6Footer(state, onMultiContentClickListener)
        }
    }
}

/**
 * Lays out the bottom bar as source logo, interest button, flexible gap, then library button. The
 * library button is pushed to the end by the weighted Spacer.
 */
@Composable
fun Card6Footer(state: CardSixItemUiState, onMultiContentClickListener: StepDataCallback) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.card_footer_background_color))
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing),
                vertical = dimensionResource(id = R.dimen.small_spacing)
            )
    ) {
        if (state.sourceImageUrl.isNotBlank()) {
            // Coil's SvgDecoder factory is attached so that source logos served as SVG can be
            // decoded as well as bitmaps.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.sourceImageUrl)
                    .decoderFactory(coil.decode.SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(
                        dimensionResource(
                            id = R.dimen.standalone_bottom_bar_source_image_height,
                        )
                    )
                    .padding(end = dimensionResource(id = R.dimen.spacing))
                    .align(Alignment.CenterVertically),
                placeholder = painterResource(2131231768),
            )
        }
        // The interest button forwards interestStepData, not stepData, so it leads to a different
        // step from the card body.
        if (state.interestText.isNotBlank()) {
            QubInterestButton(
                R.color.standalone_bottom_bar_interest_button_color,
                R.dimen.standalone_bottom_bar_interest_button_height,
                R.dimen.standalone_bottom_bar_interest_button_padding,
                text = state.interestText,
                contentColorRes = R.color.standalone_bottom_bar_interest_button_color_text_color,
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.twelve_dp_padding))
                    .align(Alignment.CenterVertically),
                onClick = {
                    onMultiContentClickListener.accept(state.interestStepData)
                },
            )
        }
        // The weight of 1f takes all leftover width, which keeps the library button at the end
        // whatever is shown before it.
        Spacer(modifier = Modifier.weight(1f))
        // The library button appears only for ContentConfiguration states. Other configurations
        // leave the gap empty.
        if (state.uiStateConfiguration is UiStateConfiguration.ContentConfiguration) {
            QubLibraryButton(
                state,
                R.dimen.standalone_bottom_bar_library_button_size,
                R.color.card_footer_tint_color,
                Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Sizes a Box to the computed height and fills it with a video, a round image over a blurred
 * backdrop, or a full-bleed image. Status badges are then overlaid in the top-right corner and a
 * tag/permission/play row in the bottom-right corner.
 */
@Composable
private fun Card6Header(state: CardSixItemUiState) {

    // calculateCardHeight returns a plain Float in dp, which the Box turns into Dp with .dp.
    val cardHeight = calculateCardHeight(state, LocalContext.current)

    Box(
        modifier = Modifier
            .height(cardHeight.dp)
    ) {
        // Top element or video
        if (state.videoUrl.isNotBlank()) {
            // A non-blank videoUrl takes priority over both image layouts.
            QubVideoPlayer(state.videoUrl)
        } else if (state.isImageRound) {
            // The round layout first fills the Box with blurryImageUrl as a backdrop, with a
            // colour resource as its error fallback.
            QubAsyncImage(
                state.blurryImageUrl,
                Modifier
                    .fillMaxSize()
                    .conditional(state.imageMargin != -1) {
                        // imageMargin of -1 means no margin. Otherwise expand receives twice the
                        // negated margin, for example -8 gives 16.dp, matching the doubled top
                        // margin added in calculateCardHeight.
                        expand((state.imageMargin * -2).dp)
                    },
                state.placeholderImage,
                1080,
                true,
                errorResId = R.color.card_six_blur_background,
            )
            // The foreground image is clipped to a circle 42% of the Box width, and
            // aspectRatio(1f) keeps it square before centring.
            QubAsyncImage(
                state.imageUrl,
                Modifier
                    .fillMaxWidth(0.42f)
                    .clip(CircleShape)
                    .aspectRatio(1f)
                    .align(Alignment.Center),
                state.placeholderImage,
                453,
            )
        } else {
            QubAsyncImage(
                state.imageUrl,
                Modifier
                    .fillMaxSize()
                    .clipToBounds(),
                state.placeholderImage,
                1080,
            )
        }
        // The live, external-link and reserved-key badges all align to TopEnd. The Box draws them
        // in this order, so when several are set, later ones cover earlier ones.
        if (state.isLive) {
            QubLiveTag(
                Modifier
                    .padding(dimensionResource(id = R.dimen.small_spacing))
                    .align(Alignment.TopEnd)
            )
        }
        if (state.isLink) {
            QubExternalLink(
                R.dimen.card_six_external_link_icon_background_size,
                R.dimen.card_six_external_link_icon_size,
                Modifier
                    .padding(dimensionResource(id = R.dimen.small_spacing))
                    .align(Alignment.TopEnd),
            )
        }
        if (state.isReserved) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
        // This row anchors the tag, permission icon and play button to the bottom-right corner, in
        // that order from left to right.
        Row(modifier = Modifier.align(Alignment.BottomEnd)) {
            if (state.tag.isNotBlank()) {
                QubDisplayableTag(
                    state.tag.uppercase(),
                    state.tagTextColor,
                    state.tagButtonBackgroundColor,
                    Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.small_spacing))
                        .align(Alignment.Bottom),
                )
            }
            // The gap after the tag is narrower when the permission icon follows, because the icon
            // brings its own padding. It is wider when the icon is absent.
            val tagSpacing = if (!state.hasPermission && !state.isReserved) {
                dimensionResource(id = R.dimen.extra_small_spacing)
            } else {
                dimensionResource(id = R.dimen.small_spacing)
            }
            Spacer(modifier = Modifier.width(tagSpacing))
            // The lock icon appears only when the user lacks permission and the item is not
            // already marked reserved. The reserved case uses the key badge at the top instead.
            if (!state.hasPermission && !state.isReserved) {
                Image(
                    painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.small_spacing),
                            bottom = dimensionResource(id = R.dimen.small_spacing)
                        )
                        .align(Alignment.Bottom),
                )
            }
            // -1 is the "no colour" value for either field, so the play button appears only when
            // both colours are provided.
            if (state.playButtonBackgroundColor != -1 && state.playButtonColor != -1) {
                QubPlayButton(
                    state.playButtonColor,
                    state.playButtonBackgroundColor,
                    R.dimen.card_six_play_button_size,
                    Modifier.padding(
                        end = dimensionResource(id = R.dimen.spacing),
                        bottom = dimensionResource(id = R.dimen.extra_small_spacing)
                    ),
                )
            }
        }
    }
}

/**
 * Computes the media height in dp as (screen width minus both side spacings plus twice the top
 * margin) divided by 16/9. With a width of 1080 px, a density of 2.5, and dpToPx giving 40 for 16
 * dp of spacing and 0 for no margin, this is (1080 - 80) / 1.7777778 = 562.5 px, or 225 dp.
 */
private fun calculateCardHeight(state: CardSixItemUiState, context: Context): Float {
    // The stored margin is negative when set, so it is negated: -8 becomes 8, and the -1 value
    // becomes 0.
    val topMargin = if (state.imageMargin == -1) 0 else -1 * state.imageMargin

    val topMarginPx = dpToPx(context, topMargin.toFloat())
    // Truncates the spacing to whole dp before conversion, for example 16.5 dp is treated as 16
    // dp.
    val horizontalSpacingPx = dpToPx(context, horizontalSpacing.value.toInt().toFloat())

    val displayMetrics = context.resources.displayMetrics
    // Height for a 16:9 ratio, in dp
    val cardHeight = ((topMarginPx * 2) + (displayMetrics.widthPixels - (horizontalSpacingPx * 2))) / 1.7777778f
    // Dividing by density converts pixels back to dp, which the caller expects.
    return cardHeight / displayMetrics.density
}

/**
 * True when any of the five text fields shown by Card6Content is non-blank, and false only when
 * all of them are blank or whitespace.
 */
private fun hasFooterContent(state: CardSixItemUiState): Boolean {
    return state.highlightText.isNotBlank() ||
            state.primaryInfo.isNotBlank() ||
            state.secondaryInfo.isNotBlank() ||
            state.tertiaryInfo.isNotBlank() ||
            state.buttonText.isNotBlank()
}
