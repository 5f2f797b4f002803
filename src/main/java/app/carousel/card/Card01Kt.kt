/*
 * Renders one carousel card from a multi-content UI state, either as a full card with an image
 * header and text rows, or as a fixed-height placeholder showing a blur image or a shimmer
 * animation. Card01 picks the branch by checking the state's runtime type, then delegates to
 * Card01Header and Card01Content for the full card. Card01 writes the card width into the
 * file-level imageWidth on every composition, and Card01Header later reads it through
 * getImageWidth to size its image request, so Card01 must set it before the header composes.
 */
package app.carousel.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sydarix.qub.toolbox.dpToPx
import com.sydarix.tvaplus.R
import app.cardstate.CardItemUiState
import app.cardstate.UiState2 as MultiContentUiState
import app.content.StepDataCallback
import app.gallania.qubDisplayableTag as QubDisplayableTag
import app.gallania.QubSourceImage
import app.gallania.qubAsyncImage
import app.gallania.qubExternalLink
import app.gallania.QubLottieAnimation as showLottieAnimation
import app.gallania.QubProgressIndicator as showProgressIndicator
import app.typography.QubThemeProviderConstants

/**
 * Entry point for the card; accepts the broad state type so loaded cards and placeholders can
 * share one slot in a carousel.
 */
@Composable
fun Card01(
    state: MultiContentUiState,
    onMultiContentClickListener: StepDataCallback,
    modifier: Modifier = Modifier
) {

    // Assigned during composition, before any child runs, so the header composed below reads this
    // card's width rather than 0.dp or a width left by an earlier card.
    imageWidth = dimensionResource(R.dimen.card_one_image_width)

    // Horizontal padding is applied before the width, so the fixed width covers the card content
    // and the padding sits outside it; the bottom padding is explicitly zero.
    val finalModifier = modifier
        .padding(
            start = dimensionResource(R.dimen.small_spacing),
            top = dimensionResource(R.dimen.extra_small_spacing),
            end = dimensionResource(R.dimen.small_spacing),
            bottom = 0.dp
        )
        .width(imageWidth)
        .clickable {
            // Only a loaded card forwards a click; taps on blurred or shimmer placeholders are
            // swallowed with no callback.
            if (state is CardItemUiState.CardOneItemUiState) {
                onMultiContentClickListener.accept(state.stepData)
            }
        }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = finalModifier
    ) {
        // The smart cast here lets the header and content receive the narrowed CardOneItemUiState
        // directly.
        if (state is CardItemUiState.CardOneItemUiState) {
            Card01Header(state = state)
            Card01Content(state = state)
        } else {
            // Placeholder box with a fixed dimension height, so unloaded cards keep a stable size
            // in the row.
            Box(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.extra_small_spacing))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.ref_card_one_height))
            ) {
                // The blur image appears only for a RefCardOneItemUiState with isBlurred set;
                // every other non-loaded state, including an unblurred ref card, falls through to
                // the shimmer.
                if (state is CardItemUiState.RefCardOneItemUiState && state.isBlurred) {
                    Image(
                        painter = painterResource(R.drawable.card01_blur),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Plays the shimmer_card1.json animation across the whole placeholder box.
                    showLottieAnimation(
                        "shimmer_card1.json",
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * Stacks up to three text lines under the header; the primary line always shows, and the other two
 * appear only when they have content.
 */
@Composable
fun Card01Content(state: CardItemUiState.CardOneItemUiState) {
    // Primary text allows two lines and ellipsizes after that, while the optional lines below are
    // limited to one.
    Text(
        text = state.primaryInfo,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.small_spacing)),
        color = colorResource(R.color.card_one_primary_text_color),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = QubThemeProviderConstants.typography.titleMedium
    )

    // Blank means empty or whitespace only; skipping the Text also removes its top padding, so no
    // empty gap is left.
    if (state.secondaryInfo.isBlank().not())
        Text(
            text = state.secondaryInfo,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
            color = colorResource(R.color.card_one_secondary_text_color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = QubThemeProviderConstants.typography.bodySmall
        )

    if (state.tertiaryInfo.isBlank().not())
        Text(
            text = state.tertiaryInfo,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.extra_small_spacing)),
            color = colorResource(R.color.card_one_tertiary_text_color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = QubThemeProviderConstants.typography.bodySmall
        )
}

/**
 * Builds the 16:9 image area with overlays stacked in one Box: source icon top-start, link icon
 * top-end, tag and permission row bottom-start, and progress along the bottom.
 */
@Composable
fun Card01Header(state: CardItemUiState.CardOneItemUiState) {
    // Height follows width, so a 160dp card gives a 90dp tall header.
    ElevatedCard(
        modifier = Modifier.aspectRatio(16F / 9F),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = dimensionResource(R.dimen.small_elevation)
        )
    ) {
        Box {
            // The request size comes from the shared card width passed through dpToPx with the
            // current context.
            qubAsyncImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.fillMaxSize(),
                placeholderResId = state.placeholderImage,
                size = dpToPx(LocalContext.current, getImageWidth().value)
            )
            // The source badge is drawn only when a source image URL is present, and its
            // placeholder is fixed rather than taken from the state.
            if (!state.sourceImageUrl.isBlank()) {
                QubSourceImage(
                    imageUrl = state.sourceImageUrl,
                    placeholderRes = R.drawable.content_image_placeholder,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.small_spacing),
                        top = dimensionResource(R.dimen.small_spacing)
                    )
                        .size(dimensionResource(R.dimen.tag_icon_width))
                        .align(Alignment.TopStart)
                ) {}
            }

            // The external-link icon is shown only for link items.
            if (state.isLink) {
                qubExternalLink(
                    R.dimen.card_external_link_icon_background_size,
                    R.dimen.card_one_external_link_icon_size,
                    Modifier.padding(dimensionResource(R.dimen.extra_small_spacing))
                        .align(Alignment.TopEnd)
                )
            }

            Row(modifier = Modifier.align(Alignment.BottomStart).padding(
                horizontal = dimensionResource(R.dimen.small_spacing),
                vertical = dimensionResource(R.dimen.small_spacing)
            )) {
                // Tag text is uppercased before display, and a blank tag omits the chip entirely.
                if (!state.tag.isBlank()) {
                    QubDisplayableTag(
                        text = state.tag.uppercase(), textColorResId = state.tagTextColor,
                        backgroundColorResId = state.tagButtonBackgroundColor
                    )
                }
                // The spacer is added even without a tag, so the permission icon keeps a small
                // leading offset.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.small_spacing)))
                // The icon is shown when the item lacks permission, not when it has it.
                if (!state.hasPermission) {
                    Image(
                        painter = painterResource(R.drawable.ic_permission),
                        contentDescription = null
                    )
                }
            }

            // Only positive values show the bar: 40 draws it, while 0 or the -1 sentinel hides it.
            if (state.progress != -1 && state.progress > 0) {
                showProgressIndicator(
                    progress = state.progress,
                    modifier = Modifier.height(dimensionResource(R.dimen.card_one_progressbar_height))
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                )
            }
        }
    }
}

// Updated by Card01 on each composition; used to size the header image request.
private var imageWidth: Dp = 0.dp

/**
 * Read by Card01Header; returns whatever width the most recent Card01 composition stored, or 0.dp
 * if none has run.
 */
fun getImageWidth(): Dp {
    return imageWidth
}
