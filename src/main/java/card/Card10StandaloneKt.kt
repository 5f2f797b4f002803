/*
 * Renders a standalone 16:9 card from a UI state. While the state is not a
 * CardTenStandaloneItemUiState it shows a shimmer animation; once it is, Card10Core layers a
 * network image, a column of text and a button over a gradient, and status badges.
 * Card10Standalone owns the card's sizing, shape and whole-card click, and Card10Core draws the
 * content inside it. The card click and the button both pass the same state.stepData to
 * onMultiContentClickListener.accept. hasInfoText decides whether the gradient is drawn behind the
 * text.
 */
package card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.sydarix.qub.toolbox.gallaNia.compose.ShowDirectIconsEnum
import com.sydarix.tvaplus.R

import app.gallania.QubLiveTag as LiveTagWithProgress
import app.gallania.qubAsyncImage as NetworkImage
import app.gallania.QubLottieAnimation as ShimmerAnimation
import app.gallania.conditional
import app.content.StepDataCallback as OnMultiContentClickListener
import app.cardstate.UiState2 as MultiContentStandaloneBaseState
import app.cardstate.ItemUiState as MultiContentStandaloneState
import app.typography.QubThemeProviderConstants

@Composable
fun Card10Standalone(
    state: MultiContentStandaloneBaseState,
    onMultiContentClickListener: OnMultiContentClickListener
) {
    // The padding comes before aspectRatio, so the height is worked out from the width left after
    // the start and end spacing. For example, 328dp of remaining width gives a height of 328 /
    // 1.777… = 184.5dp. Because clickable comes after the padding, the padded margin is not part
    // of the click area.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.card_horizontal_spacing),
                end = dimensionResource(R.dimen.card_horizontal_spacing),
                bottom = dimensionResource(R.dimen.standalone_padding_bottom)
            )
            .aspectRatio(16 / 9f)
            .clickable {
                // For any state other than the item state, the click does nothing, so the shimmer
                // placeholder cannot be tapped into.
                when (state) {
                    is MultiContentStandaloneState.CardTenStandaloneItemUiState -> onMultiContentClickListener.accept(state.stepData)
                    else -> {}
                }
            },
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background)),
    ) {
        // The type check smart-casts state, which lets it be passed to Card10Core as the item
        // state.
        if (state is MultiContentStandaloneState.CardTenStandaloneItemUiState) {
            Card10Core(state, onMultiContentClickListener)
        } else {
            ShimmerAnimation(
                lottieFileName = "shimmer_card6.json",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
private fun Card10Core(
    state: MultiContentStandaloneState.CardTenStandaloneItemUiState,
    onMultiContentClickListener: OnMultiContentClickListener
) {
    // Box draws its children in declaration order. The image sits at the bottom, the text overlay
    // above it, and the key icon and bottom row on top.
    Box {
        // The image fills the whole card and shows state.placeholderImage as its placeholder.
        // clipToBounds keeps its drawing inside its own bounds.
        NetworkImage(
            state.imageUrl,
            Modifier
                .fillMaxSize()
                .clipToBounds(),
            state.placeholderImage,
            1080
        )

        // The end padding leaves a strip on the right that the overlay does not cover. The
        // horizontal gradient runs from black at the start to transparent at the end, and it is
        // applied only when hasInfoText returns true.
        Box(modifier = Modifier
            .padding(
                end = dimensionResource(R.dimen.extra_extra_large_spacing)
            )
            .fillMaxSize()
            .conditional(hasInfoText(state)) {
                background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            colorResource(R.color.black),
                            colorResource(R.color.transparent)
                        )
                    )
                )
            }
        ) {
            // The column is centred vertically against the card's start edge, and its children are
            // centred horizontally within the column's width.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing),
                        top = dimensionResource(R.dimen.spacing),
                        bottom = dimensionResource(R.dimen.spacing)
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Each text piece and the button are skipped when their string is blank, so an
                // empty or whitespace-only value draws nothing. The secondary text goes above the
                // primary text and is cut off with an ellipsis after 2 lines.
                if(state.secondaryInfo.isNotBlank()) {
                    Text(
                        text = state.secondaryInfo,
                        color = colorResource(R.color.card_five_exergue_text_color),
                        style = QubThemeProviderConstants.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // The primary text uses the larger headline style and is cut off with an ellipsis
                // after 3 lines.
                if(state.primaryInfo.isNotBlank()) {
                    Text(
                        text = state.primaryInfo,
                        color = colorResource(R.color.card_five_primary_info_text_color),
                        style = QubThemeProviderConstants.typography.headlineSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }

                // The button calls the same listener with the same stepData as the whole-card
                // click, so both lead to the same action.
                if(state.buttonText.isNotBlank()) {
                    Button(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.card_five_button_color)
                        ),
                        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.multi_content_button_padding)),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.small_spacing))
                            .height(dimensionResource(R.dimen.hero_item_button_height)),
                        onClick = {
                            onMultiContentClickListener.accept(state.stepData)
                        }) {
                        Text(
                            text = state.buttonText,
                            color = Color.White,
                            style = QubThemeProviderConstants.typography.labelMedium
                        )
                    }
                }
            }
        }

        // When the item is reserved, a key icon is pinned to the card's top-end corner. It is
        // decorative, so it has no content description.
        if(state.isReserved) {
            Image(
                painter = painterResource(id = R.drawable.ic_permission_key),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
            )
        }

        // The bottom-start row places the live tag first and the permission icon after it, aligned
        // to their bottom edges.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            if (state.isLive) {
                LiveTagWithProgress(
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(R.dimen.small_spacing),
                            bottom = dimensionResource(R.dimen.spacing)
                        ),
                    textStyle = QubThemeProviderConstants.typography.labelSmall,
                    directIcons = ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON
                )
            }

            // The permission icon is shown only when hasPermission is false.
            if (!state.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.spacing)
                        )
                )
            }
        }
    }
}

/**
 * Returns true when primaryInfo or secondaryInfo has non-blank text. A non-blank buttonText on its
 * own does not turn the gradient on.
 */
private fun hasInfoText(state: MultiContentStandaloneState.CardTenStandaloneItemUiState): Boolean {
    return state.primaryInfo.isNotBlank() ||
            state.secondaryInfo.isNotBlank() ||
            state.primaryInfo.isNotBlank()
}
