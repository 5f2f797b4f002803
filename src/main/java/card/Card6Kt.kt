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
import app.typography.QubTheme
import app.gallania.QubAsyncImage
import app.gallania.QubDisplayableTag
import app.gallania.QubExternalLink
import app.gallania.QubInterestButton
import app.gallania.QubLibraryButton
import app.gallania.QubLiveTag
import app.gallania.QubLottieAnimationShimmer
import app.gallania.QubPlayButton
import app.gallania.QubVideoPlayer
import app.gallania.conditional
import app.gallania.expand
import app.gallania.getColor
import app.util.dpToPx
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Shared by every Card6 on screen. Card6 writes it during composition and calculateCardHeight
 * reads it, so Card6 must set it before Card6Header computes its height.
 */
private var horizontalSpacing = 0.dp

@Composable
fun Card6(state: UiState, onMultiContentClickListener: StepDataCallback) {
    // This must run before Card6Core composes, or the header height would use the previous value
    // (0.dp on first use).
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
                // Only a loaded item is clickable. While the shimmer is shown, a tap does nothing.
                if (cardState is CardSixItemUiState) {
                    onMultiContentClickListener.accept(cardState.getStepData())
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
        // Any state that is not CardSixItemUiState shows a square loading shimmer.
        if (cardState is CardSixItemUiState) {
            Card6Core(cardState, onMultiContentClickListener)
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                QubLottieAnimationShimmer(
                    "shimmer_card6.json",
                    Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
fun Card6Content(state: CardSixItemUiState, onMultiContentClickListener: StepDataCallback) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.spacing)),
        horizontalAlignment = Alignment.Start
    ) {
        if (state.getHighlightText().isNotBlank()) {
            Text(
                text = state.getHighlightText(),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                color = getColor(state.getHighlightTextColor(), Color.f()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = QubTheme.typography.highlight,
            )
        }

        // Always drawn, even when blank. The caller's hasFooterContent check decides whether this
        // column exists at all.
        Text(
            text = state.getPrimaryInfo(),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
            color = getColor(state.getPrimaryTextColor(), Color.f()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = QubTheme.typography.primary,
        )

        if (state.getSecondaryInfo().isNotBlank()) {
            Text(
                text = state.getSecondaryInfo(),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                color = getColor(state.getSecondaryTextColor(), Color.f()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = QubTheme.typography.secondary,
            )
        }

        if (state.getTertiaryInfo().isNotBlank()) {
            Text(
                text = state.getTertiaryInfo(),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.extra_small_spacing)),
                color = getColor(state.getTertiaryTextColor(), Color.f()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = QubTheme.typography.tertiary,
            )
        }

        if (state.getButtonText().isNotBlank()) {
            Button(
                onClick = { onMultiContentClickListener.accept(state.getStepData()) },
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing)),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.card_six_cta_button_color)
                )
            ) {
                Text(
                    text = state.getButtonText(),
                    color = colorResource(id = R.color.card_six_cta_button_text_color),
                    style = QubTheme.typography.button,
                )
            }
        }
    }
}

@Composable
private fun Card6Core(state: CardSixItemUiState, onMultiContentClickListener: StepDataCallback) {
    Column(
        modifier = Modifier
            .background(colorResource(state.getBackgroundColor())),
        horizontalAlignment = Alignment.Start
    ) {
        Card6Header(state)
        // Keep this list in sync with the checks in Card6Content. Card6Content always draws the
        // primary text and padding, so without this guard an empty padded block would appear.
        if (hasFooterContent(state)) {
            Card6Content(state, onMultiContentClickListener)
        }
        if (!state.isHideBottomBar()) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.line_separator_height),
                color = colorResource(R.color.card_footer_divider_background)
            )
            Card6Footer(state, onMultiContentClickListener)
        }
    }
}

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
        if (state.getSourceImageUrl().isNotBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.getSourceImageUrl())
                    .decoderFactory(u7.q_2.b_2())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(
                        dimensionResource(
                            id = R.dimen.standalone_bottom_bar_source_image_height,
                        )
                    )
                    .padding(end = dimensionResource(id = R.dimen.spacing))
                    .align(Alignment.h()),
                placeholder = painterResource(2131231768),
            )
        }
        if (state.getInterestText().isNotBlank()) {
            QubInterestButton(
                R.color.standalone_bottom_bar_interest_button_color,
                R.dimen.standalone_bottom_bar_interest_button_height,
                R.dimen.standalone_bottom_bar_interest_button_padding,
                text = state.getInterestText(),
                textColorRes = R.color.standalone_bottom_bar_interest_button_color_text_color,
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.twelve_dp_padding))
                    .align(Alignment.h()),
                onClick = {
                    onMultiContentClickListener.accept(state.getInterestStepData())
                },
            )
        }
        // Takes the free width so the library button sits at the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The library button appears only under the Library configuration.
        if (state.getUiStateConfiguration() is UiStateConfiguration.Library) {
            QubLibraryButton(
                state,
                R.dimen.standalone_bottom_bar_library_button_size,
                R.color.card_footer_tint_color,
                Modifier.align(Alignment.h()),
            )
        }
    }
}

@Composable
private fun Card6Header(state: CardSixItemUiState) {

    // The height comes from the screen width minus the card's side spacing, not from measured
    // constraints, so the card must span the screen width.
    val cardHeight = calculateCardHeight(state, LocalContext.current)

    Box(
        modifier = Modifier
            .height(cardHeight.dp)
    ) {
        // Top element or video
        if (state.getVideoUrl().isNotBlank()) {
            QubVideoPlayer(state.getVideoUrl())
        } else if (state.isImageRound()) {
            // Round mode stacks two layers: a blurred full-size background, then a circular image
            // 42% of the width wide.
            QubAsyncImage(
                state.getBackgroundImageUrl(),
                Modifier
                    .fillMaxSize()
                    .conditional(state.getImageMargin() != -1) {
                        // The -1 check mirrors calculateCardHeight. Expanding by -2 × margin keeps
                        // the blurred background in step with the height added there.
                        expand((state.getImageMargin() * -2).dp)
                    },
                state.getPlaceholder(),
                1080,
                true,
                blurBackgroundColor = R.color.card_six_blur_background,
            )
            QubAsyncImage(
                state.getImageUrl(),
                Modifier
                    .fillMaxWidth(0.42f)
                    .clip(CircleShape)
                    .aspectRatio(1f)
                    .align(Alignment.d()),
                state.getPlaceholder(),
                453,
            )
        } else {
            // Without round mode, one full-size image is clipped to the header bounds.
            QubAsyncImage(
                state.getImageUrl(),
                Modifier
                    .fillMaxSize()
                    .clipToBounds(),
                state.getPlaceholder(),
                1080,
            )
        }
        // The live tag, external link and key icon share one alignment. Those drawn later lie over
        // earlier ones when several apply.
        if (state.isLive()) {
            QubLiveTag(
                Modifier
                    .padding(dimensionResource(id = R.dimen.small_spacing))
                    .align(Alignment.k())
            )
        }
        if (state.isLink()) {
            QubExternalLink(
                R.dimen.card_six_external_link_icon_background_size,
                R.dimen.card_six_external_link_icon_size,
                Modifier
                    .padding(dimensionResource(id = R.dimen.small_spacing))
                    .align(Alignment.k()),
            )
        }
        if (state.isReserved()) {
            Image(
                painter = painterResource(R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier.align(Alignment.k()),
            )
        }
        Row(modifier = Modifier.align(Alignment.b())) {
            if (state.getTag().isNotBlank()) {
                QubDisplayableTag(
                    state.getTag().uppercase(),
                    state.getTagTextColor(),
                    state.getTagBackgroundColor(),
                    Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.small_spacing))
                        .align(Alignment.a()),
                )
            }
            // Uses tighter spacing when the lock icon follows. The condition must match the one at
            // the next if.
            val tagSpacing = if (!state.hasAccess() && !state.isReserved()) {
                dimensionResource(id = R.dimen.extra_small_spacing)
            } else {
                dimensionResource(id = R.dimen.small_spacing)
            }
            Spacer(modifier = Modifier.width(tagSpacing))
            // A reserved item shows the key icon instead, so the lock icon is suppressed for it.
            if (!state.hasAccess() && !state.isReserved()) {
                Image(
                    painter = painterResource(R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.small_spacing),
                            bottom = dimensionResource(id = R.dimen.small_spacing)
                        )
                        .align(Alignment.a()),
                )
            }
            // -1 marks an unset colour. The play button needs both colours set.
            if (state.getPlayButtonBackgroundColor() != -1 && state.getPlayButtonColor() != -1) {
                QubPlayButton(
                    state.getPlayButtonColor(),
                    state.getPlayButtonBackgroundColor(),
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

private fun calculateCardHeight(state: CardSixItemUiState, context: Context): Float {
    // -1 means no margin. Any other margin m becomes -m, so the width term changes by -2m dp worth
    // of pixels. This matches the expand() in Card6Header.
    val topMargin = if (state.getImageMargin() == -1) 0 else -1 * state.getImageMargin()

    val topMarginPx = dpToPx(topMargin, context)
    // toInt() drops any fractional dp of the spacing before converting it.
    val horizontalSpacingPx = dpToPx(horizontalSpacing.value.toInt(), context)

    val displayMetrics = context.resources.displayMetrics
    // Height for a 16:9 ratio, in dp
    val cardHeight = ((topMarginPx * 2) + (displayMetrics.widthPixels - (horizontalSpacingPx * 2))) / 1.7777778f
    return cardHeight / displayMetrics.density
}

private fun hasFooterContent(state: CardSixItemUiState): Boolean {
    return state.getHighlightText().isNotBlank() ||
            state.getPrimaryInfo().isNotBlank() ||
            state.getSecondaryInfo().isNotBlank() ||
            state.getTertiaryInfo().isNotBlank() ||
            state.getButtonText().isNotBlank()
}
