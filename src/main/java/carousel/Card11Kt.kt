/*
 * Draws a fixed-height elevated carousel card. When the state is a CardElevenItemUiState, the card
 * shows a 2:3 image panel beside a text panel; for any other state it shows a shimmer animation.
 * Card11 reads dimension resources and the screen density, stores the derived sizes in file-level
 * variables, and then hands the loaded state to Card11Core, which reads those variables when it
 * requests images. Because the sizes live in shared top-level vars, Card11Core relies on Card11
 * having set them earlier in the same composition; called on its own it sees the zero defaults or
 * whatever the last Card11 call wrote. Taps on the card and on the round image pass the state's
 * stepData to the StepDataCallback, and the overflow icon passes a content DTO to the optional
 * MoreMenuItemClickListener.
 */
package carousel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.cardstate.CardItemUiState.CardElevenItemUiState
import app.cardstate.CardItemUiState
import app.cardstate.UiStateConfiguration
import app.carousel.card.RoundedImageView
import app.content.StepDataCallback
import app.gallania.QubLottieAnimation as AssetLottieAnimation
import app.gallania.qubExternalLink as ExternalLinkIcon
import app.gallania.QubLiveTag as LiveTag
import app.gallania.QubPlayButton as PlayButton
import app.gallania.QubProgressIndicator as ProgressIndicator
import app.gallania.qubAsyncImage as RemoteImage
import app.gallania.QubSourceImage as SourceImage
import app.gallania.QubStoryVideoTitle as StoryVideoTitle
import app.gallania.numberToOneDecimal
import app.moremenu.MoreMenuItemClickListener
import theme.AppTheme
import app.ui.cardtwo.BlurTransformation
import com.sydarix.qub.toolbox.gallaNia.compose.ShowDirectIconsEnum
import com.sydarix.tvaplus.R

import java.util.Locale

/**
 * Card height from card_eleven_height, rewritten on every Card11 composition and used only in the
 * card's modifier chain.
 */
private var height: Dp = 0.dp

/**
 * Card width from card_multi_width, which is also the base value for the scaled image sizes below.
 */
private var emblemSize: Dp = 0.dp
/**
 * baseWidth divided by the screen density and kept as a Dp.
 */
private var scaledWidth: Dp = 0.dp
private var baseWidth: Dp = 0.dp
/**
 * Pixel size requested for the blurred backdrop image in Card11Core: three times scaledWidth,
 * truncated to an Int.
 */
private var sourceImageSize: Int = 0
/**
 * One third of sourceImageSize, truncated by toInt.
 */
private var liveBadgeHeight: Int = 0
/**
 * Fifteen percent of sourceImageSize, truncated; passed as the size of RoundedImageView in
 * Card11Core.
 */
private var liveBadgeWidth: Int = 0
/**
 * Writes the shared size fields on every recomposition before composing the card, so the values
 * Card11Core reads follow the current resources and density. Any CardItemUiState subtype other
 * than CardElevenItemUiState gets the shimmer placeholder, and tapping it does nothing.
 */
@Composable
fun Card11(
    state: CardItemUiState,
    moreMenuListener: MoreMenuItemClickListener?,
    onMultiContentClickListener: StepDataCallback,
) {
    emblemSize = dimensionResource(id = R.dimen.card_multi_width)
    height = dimensionResource(id = R.dimen.card_eleven_height)
    // Pixels per dp of the current screen, for example 2.0 on a 2x display.
    val density = LocalDensity.current.density
    // Image and badge sizes are derived from the card width divided by the screen density
    baseWidth = emblemSize
    // Worked example: a 300 dp base width at density 2.0 gives a scaledWidth of 150 dp, a
    // sourceImageSize of 450, a liveBadgeHeight of 150, and a liveBadgeWidth of 67, because toInt
    // truncates 67.5.
    scaledWidth = (baseWidth.value / density).dp
    sourceImageSize = (scaledWidth.value * 3).toInt()
    liveBadgeHeight = (sourceImageSize * 0.33333334f).toInt()
    liveBadgeWidth = (sourceImageSize * 0.15f).toInt()
    ElevatedCard(
        colors =
            CardDefaults.elevatedCardColors(
                containerColor = colorResource(id = R.color.card_default_background),
            ),
        elevation =
            CardDefaults.elevatedCardElevation(
                defaultElevation = dimensionResource(R.dimen.two_dp_elevation),
            ),
        modifier =
            Modifier
                .fillMaxWidth()
                .height(height)
                .width(emblemSize)
                .padding(dimensionResource(R.dimen.extra_small_spacing))
                .clickable {
                    // The click handler is attached even while loading, but only a loaded
                    // CardElevenItemUiState forwards its stepData, so taps on the placeholder are
                    // ignored.
                    if (state is CardElevenItemUiState)
                        onMultiContentClickListener.accept(state.stepData)
                },
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_double)),
    ) {
        // The smart cast here lets Card11Core take the concrete CardElevenItemUiState type.
        if (state is CardElevenItemUiState) {
            Card11Core(
                state = state,
                moreMenuListener = moreMenuListener,
                onMultiContentClickListener = onMultiContentClickListener,
            )
        } else {
            // Every other state shows the shimmer Lottie file filling the whole card.
            AssetLottieAnimation(
                lottieFileName = "shimmer_card11.json",
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Lays out the loaded card as a Row of two panels. On the left is a 2:3 image Box whose children
 * are stacked in source order, so later ones draw on top. On the right is a text Box whose bottom
 * action row is aligned to the Box's bottom edge, over the text Column. The method reads
 * sourceImageSize and liveBadgeWidth from the file-level fields, so Card11 must have set them
 * first.
 */
@Composable
fun Card11Core(
    state: CardElevenItemUiState,
    moreMenuListener: MoreMenuItemClickListener?,
    onMultiContentClickListener: StepDataCallback,
) {
    // The value -1 means no background color. The transparent fallback keeps colorResource from
    // receiving that sentinel, and the Canvas below only draws when a real color id is set.
    val backgroundColor =
        if (state.backgroundColor != -1) {
            colorResource(id = state.backgroundColor)
        } else {
            colorResource(id = R.color.transparent)
        }
    // This Row background lies under both panels and shows wherever neither panel paints.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.card_multi_background_color),
                ),
    ) {
        // aspectRatio keeps width to height at 2:3; for example, a 150 dp tall area gives a 100 dp
        // wide panel, and the text Box is measured in the width that is left.
        Box(
            modifier =
                Modifier
                    .aspectRatio(0.6666667f),
        ) {
                // First layer: a full-size rectangle in the state's color, drawn with
                // BlendMode.SrcIn.
                if (state.backgroundColor != -1) {
                    Canvas(
                        modifier =
                            Modifier
                                .fillMaxSize(),
                    ) {
                        drawRect(color = backgroundColor, blendMode = BlendMode.SrcIn)
                    }
                }

            // Second layer: a local drawable, drawn over the color layer when both are set.
            if (state.backgroundImage != -1) {
                Image(
                    painter = painterResource(id = state.backgroundImage),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .fillMaxSize(),
                )
            }

            // Without a background color or drawable, the blurred image fills the area
            if (state.backgroundColor == -1 && state.backgroundImage == -1) {
                // Requested at sourceImageSize pixels with a BlurTransformation; the sharp copy of
                // the same imageUrl composed next is drawn on top of it.
                RemoteImage(
                    state.imageUrl,
                    Modifier.fillMaxSize(),
                    state.placeholderImage,
                    sourceImageSize,
                    true,
                    BlurTransformation(80, 0.3f),
                )
            }

            // Square-cornered variant: the same imageUrl again, requested at 1080 and scaled with
            // ContentScale.Fit, so the whole picture stays visible and centered over the layers
            // beneath.
            if (!state.isImageRound) {
                // The value -1 means no margin, so it becomes 0 dp; for example, an imageMargin of
                // 8 pads the image by 8 dp on every side.
                val customScaleSpecDimension =  if(state.imageMargin != -1) state.imageMargin else 0
                RemoteImage(
                    state.imageUrl,
                    Modifier
                        .padding(customScaleSpecDimension.dp)
                        .align(Alignment.Center),
                    state.placeholderImage,
                    1080,
                    contentScale = ContentScale.Fit,
                )
            } else {
                // The round image's URL is sized to liveBadgeWidth, 45 with the numbers above.
                // Tapping the rounded image sends the same stepData as tapping the card.
                RoundedImageView(
                    imageUrl = state.imageUrl,
                    placeholderRes = R.drawable.asset_lock,
                    size = liveBadgeWidth,
                    elevated = null,
                    defaultElevated = false,
                    gradient = false,
                    modifier =
                        Modifier
                            .sizeIn(
                                maxWidth = dimensionResource(R.dimen.card_multi_rounded_image_size),
                                maxHeight = dimensionResource(R.dimen.card_multi_rounded_image_size),
                            )
                            .align(Alignment.Center),
                    onClick = {
                        onMultiContentClickListener.accept(state.stepData)
                    },
                )
            }

            // A blank URL, whether empty or whitespace only, hides the source logo; the logo gets
            // an empty lambda as its click handler.
            if (state.sourceImageUrl.isNotBlank()) {
                SourceImage(
                    state.sourceImageUrl,
                    R.drawable.asset_lock,
                    Modifier
                        .padding(
                            start = dimensionResource(R.dimen.small_spacing),
                            top = dimensionResource(R.dimen.small_spacing),
                        ),
                    R.dimen.card_seventeen_card_source_image_diameter,
                    {},
                )
            }

            // Reserved content gets a key badge in the top-right corner; this is decided
            // independently of the permission badge below.
            if (state.isReserved) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission_key_topright),
                    contentDescription = null,
                    modifier =
                        Modifier.align(Alignment.TopEnd),
                )
            }

            // A missing permission adds a badge at the bottom-right, inset by small_spacing; both
            // badges can show at the same time.
            if (!state.hasPermission) {
                Image(
                    painter = painterResource(id = R.drawable.ic_permission),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(
                                end = dimensionResource(R.dimen.small_spacing),
                                bottom = dimensionResource(R.dimen.small_spacing),
                            )
                            .align(Alignment.BottomEnd),
                )
            }
        }

        // The content Column and the bottom action Row are both children of this one Box, so the
        // Row's position depends on the Box's height, not on how long the text is.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    start = dimensionResource(R.dimen.twelve_dp_spacing),
                    end = dimensionResource(R.dimen.twelve_dp_spacing),
                    top = dimensionResource(R.dimen.twelve_dp_spacing),
                    bottom = dimensionResource(R.dimen.small_spacing)
                )
        ) {

            Column {
                // The live tag and the epigraph share this Box, so both start at its top-left
                // corner.
                Box(modifier = Modifier.fillMaxWidth()) {
                    if(state.isLive) {
                        LiveTag(
                            Modifier,
                            state.tagButtonBackgroundColor,
                            AppTheme.typography.liveTag,
                            state.tagTextColor,
                            ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON,
                            true,
                        )
                    }
                    // booleanResource decides the casing. When it is true, takeIf passes the text
                    // through to uppercase with Locale.ROOT, so the result does not depend on the
                    // device language. When it is false, takeIf yields null and the elvis falls
                    // back to the text as given.
                    if (state.epigraphText.isNotBlank()) {
                        Text(
                            text = state.epigraphText
                                .takeIf { booleanResource(R.bool.card_multi_exergue_all_caps) }
                                ?.uppercase(Locale.ROOT) ?: state.epigraphText,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = R.color.card_multi_exergue_color),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.exergue,
                        )
                    }
                }
                // Video cards use StoryVideoTitle, which also receives an icon size and the
                // play-button spacing resource; other cards use a plain Text. Both cap the title
                // at three lines.
                if (state.hasVideo){
                    StoryVideoTitle(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.primaryInfo,
                        style = AppTheme.typography.cardTitle,
                        color =
                            colorResource(
                                id = R.color.card_multi_text_color,
                            ),
                        maxLines = 3,
                        iconSize =
                            numberToOneDecimal(
                                dimensionResource(R.dimen.card_eleven_video_button_size)
                            ),
                        spacing = R.dimen.card_multi_play_button_size,
                        alignment = Alignment.CenterStart,
                    )
                }else{
                    Text(
                        text = state.primaryInfo,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.card_multi_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = AppTheme.typography.cardTitle,
                    )
                }
                // The subtitle is a single line and is only composed when non-blank, so blank
                // secondary info also drops the 6 dp top gap.
                if (state.secondaryInfo.isNotBlank()) {
                    Text(
                        text = state.secondaryInfo,
                        color = colorResource(id = R.color.card_multi_text_color),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                        style = AppTheme.typography.body2,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.six_dp_spacing)),
                    )
                }
            }

            // SpaceBetween pushes the left group to the start and the link and menu Box to the end
            // of this full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.twelve_dp_spacing))
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // Items in this inner Row get a 6 dp gap between them on top of their own end
                    // padding.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.six_dp_spacing)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (state.hasPlayButton) {
                            PlayButton(
                                state.playButtonColor,
                                state.playButtonBackgroundColor,
                                R.dimen.card_multi_play_button_size,
                                Modifier.padding(end = dimensionResource(R.dimen.small_spacing)),
                            )
                        }

                        // Only positive progress shows the bar: -1, 0 and other negative values
                        // hide it, while a value such as 40 shows it.
                        if (state.progress != -1 && state.progress > 0) {
                            // The width set from card_multi_progress_width comes before
                            // fillMaxWidth in the chain, so that width bounds how far the bar can
                            // fill.
                            ProgressIndicator(
                                state.progress,
                                Modifier
                                .width(
                                dimensionResource(
                                id = R.dimen.card_multi_progress_width,
                                ),
                                )
                                .height(
                                dimensionResource(
                                id = R.dimen.card_one_progressbar_height,
                                ),
                                )
                                .fillMaxWidth()
                                .padding(end = dimensionResource(R.dimen.small_spacing)),
                            )
                        }
                    }

                    Row {
                        // The clock icon needs three conditions: the flag is set, there is no play
                        // button, and the tertiary text is non-blank. A 1 dp spacer follows the
                        // icon.
                        if (state.shouldShowTertiaryDrawable && !state.hasPlayButton && state.tertiaryInfo.isNotBlank()) {
                            Icon(
                                painter = painterResource(R.drawable.ic_clock),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(
                                        top = dimensionResource(R.dimen.very_small_spacing),
                                        end = dimensionResource(R.dimen.very_small_spacing),
                                        bottom = dimensionResource(R.dimen.extra_small_spacing),
                                    ),
                                tint = colorResource(id = R.color.card_three_tertiary_text_color),
                            )

                            Spacer(
                                modifier = Modifier
                                    .width(
                                        dimensionResource(R.dimen.one_dp_spacing)
                                    ),
                            )
                        }

                        // The tertiary text shows whenever it is non-blank, with or without the
                        // clock icon in front of it.
                        if (state.tertiaryInfo.isNotBlank()) {
                            Text(
                                text = state.tertiaryInfo,
                                color = colorResource(R.color.card_multi_tertiary_color),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.cardTertiary,
                            )
                        }
                    }
                }

                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Both icons in this Box are aligned to CenterEnd; the external link icon
                    // depends only on isLink.
                    if (state.isLink) {
                        ExternalLinkIcon(
                            iconSizeResId = R.dimen.card_external_link_icon_background_size,
                            iconBackgroundSizeResId = R.dimen.card_one_external_link_icon_size,
                            modifier = Modifier.align(Alignment.CenterEnd),
                        )
                    }

                    // The type check on uiStateConfiguration both gates the icon and smart-casts
                    // the value, which lets the click lambda read contentDto. A menu flag on any
                    // other configuration shows no icon.
                    if (state.hasMoreMenu && state.uiStateConfiguration is UiStateConfiguration.ContentConfiguration) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_dots_vertical_black_v2),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(Alignment.CenterEnd)
                                    .clickable {
                                        // With a null listener, the safe call makes the tap do
                                        // nothing.
                                        moreMenuListener?.onMoreMenuItemClick(
                                            state.uiStateConfiguration.contentDto,
                                        )
                                    },
                        )
                    }
                }
            }
        }
    }
}
