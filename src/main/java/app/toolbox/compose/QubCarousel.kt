/*
 * Draws a horizontal content carousel from a carousel UI state: an optional gradient background
 * wraps a header, a scrolling row of items and, for single-source carousels, a footer link. The
 * public composable picks the background and then calls three private composables in a fixed
 * top-to-bottom order. Most click paths send step data from the state to the same
 * MultiContentClickListener. The see-all button first reports the carousel's position to an
 * optional listener. Flags on the state decide which header parts appear, and each item's subtype
 * decides which cell is drawn.
 */
package app.toolbox.compose

import app.home.feed.SeeAllClickListener
import androidx.annotation.DimenRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.tvaplus.R
import component.LiveBadge
import app.gallania.QubRectangleSourceImage as SourceLogo
import content.qubContentListItem
import app.content.StepDataCallback as MultiContentClickListener
import loading.loadingIndicator
import app.moremenu.MoreMenuItemClickListener
import more.carouselItemMoreItem
import theme.AppTheme as QubTheme
import uistate.MultiContentItem
import app.cardstate.ContainerUiState as MultiContentUiState

/**
 * Only the header receives position, and only the see-all button uses it. A null
 * seeAllClickListener still lets that button send step data. The more-menu listener is passed as
 * is to the more cells.
 */
@Composable
fun QubCarousel(
    state: MultiContentUiState.CarouselUiState,
    onMultiContentClickListener: MultiContentClickListener,
    seeAllClickListener: SeeAllClickListener?,
    moreMenuItemClickListener: MoreMenuItemClickListener?,
    position: Int,
    modifier: Modifier = Modifier
) {
    // A gradient background is only drawn when both colors are set
    val backgroundModifier = if (state.startBackgroundColor != 0 && state.endBackgroundColor != 0) {
        // A zero resource id is read as unset, so colorResource is called only for real ids. With
        // no offsets given, the gradient runs diagonally across the column's bounds.
        val brush = Brush.linearGradient(
            listOf(
                colorResource(state.startBackgroundColor),
                colorResource(state.endBackgroundColor)
            )
        )
        Modifier.background(brush)
    } else {
        // A bare Modifier adds nothing, so the parent shows through behind the carousel.
        Modifier
    }
    // The background comes before the caller's modifier, so any padding the caller adds falls
    // inside the painted area.
    Column(modifier = backgroundModifier.fillMaxWidth().then(modifier)) {
        // The header goes first, then the item row, then the optional footer. Changing this order
        // moves the links relative to the items.
        carouselHeader(state, onMultiContentClickListener, seeAllClickListener, position)
        carouselCore(state, onMultiContentClickListener, moreMenuItemClickListener)
        // The footer pairs with the source logo drawn in the header under the same flag. Both send
        // linkedContentStepData.
        if (state.isMonoSource) {
            carouselFooter(state, onMultiContentClickListener)
        }
    }
}

@Composable
private fun carouselCore(
    state: MultiContentUiState.CarouselUiState,
    stepDataCallback: MultiContentClickListener,
    moreMenuItemClickListener: MoreMenuItemClickListener?
) {
    // Horizontal content padding insets the first and last cells while still letting items scroll
    // to the row edges. The top padding comes from paddingFor: HERO lists get the spacing dimen
    // and all others get no_padding.
    LazyRow(
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.small_spacing)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(paddingFor(state)))
    ) {
        // No key is given, so each cell is identified by its position in state.items.
        itemsIndexed(state.items) { index, item ->
            when (item) {
                is MultiContentItem.Content -> {
                    qubContentListItem(item, stepDataCallback)
                }

                is MultiContentItem.Loading -> {
                    // The placeholder receives its index in state.items and the shared callback.
                    loadingIndicator(
                        item,
                        index,
                        0,
                        onMultiContentClickListener = stepDataCallback
                    )
                }

                is MultiContentItem.More -> {
                    // The more cell gets the nullable menu listener as well as the step callback.
                    carouselItemMoreItem(item, moreMenuItemClickListener, stepDataCallback)
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun carouselFooter(
    state: MultiContentUiState.CarouselUiState,
    stepDataCallback: MultiContentClickListener
) {
    // The row is right-aligned and uses the logo's maximum height. The whole row is one click
    // target that sends linkedContentStepData, like the header logo and arrow.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.max_height_logo_home_carousel))
            .clickable { stepDataCallback.accept(state.linkedContentStepData) }
    ) {
        // Each of the three footer pieces stays on one line, so a long sourceText is cut off
        // rather than wrapping the row taller.
        Text(
            text = stringResource(R.string.see_more_on),
            style = QubTheme.typography.body,
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.three_dp_padding)),
            maxLines = 1
        )
        Text(
            text = state.sourceText,
            style = QubTheme.typography.body,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.multi_content_carousel_title_text_color),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.small_spacing)),
            maxLines = 1
        )
        // The same arrow drawable as in the header is tinted with the link color. A null
        // contentDescription leaves the meaning to the neighbouring texts.
        Image(
            painter = painterResource(R.drawable.ic_arrow_left),
            colorFilter = ColorFilter.tint(colorResource(R.color.multi_content_carousel_source_link_color)),
            contentDescription = null,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing))
        )
    }
}

@Composable
private fun carouselHeader(
    state: MultiContentUiState.CarouselUiState,
    stepDataCallback: MultiContentClickListener,
    seeAllClickListener: SeeAllClickListener?,
    position: Int
) {
    // The outer column stacks the control row above the optional description.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            if (state.isMonoSource) {
                // The logo has a fixed width and a capped height. Its trailing lambda sends
                // linkedContentStepData when tapped.
                SourceLogo(
                    state.sourceImageUrl,
                    Modifier
                        .width(dimensionResource(R.dimen.width_logo_home_carousel))
                        .heightIn(max = dimensionResource(R.dimen.max_height_logo_home_carousel))
                        .padding(
                            start = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                ) { stepDataCallback.accept(state.linkedContentStepData) }
            }
            // weight(1f) lets the title take all leftover width, which pushes the arrow, button
            // and badge to the row's end. When the title is hidden, those items sit right after
            // the logo. The title shows at most three lines, then an ellipsis.
            if (state.isTitleVisible) {
                Text(
                    text = state.title,
                    style = QubTheme.typography.title,
                    color = colorResource(R.color.multi_content_carousel_title_text_color),
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .weight(1.0F)
                        .padding(
                            bottom = dimensionResource(R.dimen.small_spacing),
                            start = dimensionResource(R.dimen.spacing),
                            end = dimensionResource(R.dimen.extra_small_spacing)
                        ),
                    maxLines = 3
                )
            }
            // Bottom alignment lines the arrow up with the title's last line rather than its
            // first.
            if (state.isLinkedContentIndicatorVisible) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    colorFilter = ColorFilter.tint(colorResource(R.color.multi_content_carousel_title_image_color)),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            end = dimensionResource(R.dimen.spacing),
                            bottom = dimensionResource(R.dimen.small_spacing)
                        )
                        .width(dimensionResource(R.dimen.action_bar_icon_size))
                        .align(Alignment.Bottom)
                        .clickable { stepDataCallback.accept(state.linkedContentStepData) }
                )
            }
            // The transparent container makes the button look like plain text.
            if (state.isSeeAllVisible) {
                val listColors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.transparent)
                )
                val buttonModifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.six_dp_spacing))
                    .height(dimensionResource(R.dimen.hero_item_button_height))
                    .align(Alignment.Bottom)
                // The listener gets the carousel position before state.stepData is sent. A null
                // listener is skipped and the step data is still sent.
                Button(
                    colors = listColors,
                    modifier = buttonModifier,
                    onClick = {
                        seeAllClickListener?.onItemClick(position)
                        stepDataCallback.accept(state.stepData)
                    }
                ) {
                    Text(text = stringResource(R.string.see_all))
                }
            }
            // The badge needs both a single source and a live state. The configuration and tint
            // flag are passed unchanged.
            if (state.isMonoSource && state.isLive) {
                val uiStateConfiguration = state.uiStateConfiguration
                val isSourceTintLight = state.isSourceTintLight
                LiveBadge(
                    uiStateConfiguration,
                    Modifier.padding(end = dimensionResource(R.dimen.spacing)),
                    isSourceTintLight
                )
            }
        }
        // isBlank skips empty and whitespace-only descriptions, so no empty padded line is drawn.
        // Longer text is cut at two lines.
        if (!state.description.isBlank()) {
            Text(
                text = state.description,
                style = QubTheme.typography.body,
                color = colorResource(R.color.multi_content_carousel_title_text_color),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.extra_small_spacing),
                    start = dimensionResource(R.dimen.spacing),
                    end = dimensionResource(R.dimen.spacing)
                ),
                maxLines = 2
            )
        }
    }
}

// Hero carousels keep a top spacing above their row, the others none
@DimenRes
private fun paddingFor(state: MultiContentUiState.CarouselUiState): Int =
    if (state.contentListType != ContentListTypeEnum.HERO) R.dimen.no_padding else R.dimen.spacing
