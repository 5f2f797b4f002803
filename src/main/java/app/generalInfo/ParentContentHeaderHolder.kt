/*
 * Builds the Compose header for a parent-content screen from one ParentContentUiModel.
 * parentContentHeader stacks its sections top to bottom in a single Column: a 16:9 artwork box
 * that is always drawn, then an optional sponsors strip, genre tags, title and description. It
 * ends with a general-information row from generalInformation. generalInformation picks one of two
 * GeneralInformationUiConfig layouts from the showGeneralInformation flag and lays out the channel
 * logo, rating icon, year, duration and library button. Data flows one way from state and the
 * configuration objects into the UI, and nothing here holds state of its own.
 */
package app.generalInfo

import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sydarix.tvaplus.R

import app.parentcontent.ParentContentUiModel
import rating.getParentalRatingIcon
import app.sponsors.SponsorsComposable
import app.sponsors.SponsorsConfiguration
import app.ui.cardtwo.BlurTransformation
import app.typography.QubThemeProviderConstants as QubTypography
import app.gallania.qubAsyncImage
import app.gallania.qubFlowRow
import app.gallania.QubLibraryButton
import app.gallania.QubShortDescriptionView
import app.gallania.QubSourceImage
import app.lifecycle2.MediaDescriptionFormatter

/**
 * onClickListener is handed to the description view. showGeneralInformation defaults to false,
 * which gives the compact general-information row.
 */
@Composable
fun parentContentHeader(
    state: ParentContentUiModel,
    sponsorsConfiguration: SponsorsConfiguration,
    onClickListener: View.OnClickListener?,
    showGeneralInformation: Boolean = false
) {
    Column(
        modifier = Modifier
            .background(color = colorResource(state.backgroundColor)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The aspect ratio derives the artwork height from the available width. For example, a
        // width of 1080 gives a height of 1080 × 9 / 16 = 607.5.
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
        ) {
            // The blurred layout needs both the flag and a non-blank square URL. If
            // displayBlurryImage is true but squareImageUrl is blank, the else branch draws the
            // plain full image instead. Note that the blurred background still loads imageUrl, not
            // the square one.
            if (state.displayBlurryImage && state.squareImageUrl.isNotBlank()) {
                // This is the background layer. Only this blurred load sets errorResId, so a
                // failed load shows that color resource.
                qubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    placeholderResId = state.placeholderImage,
                    size = 1080,
                    blur = true,
                    blurTransformation = BlurTransformation(
                        radius = 30
                    ),
                    errorResId = R.color.header_one_thumbnail_opacity_color,
                )
                // The square image is declared after the blurred one, so Box draws it on top.
                // aspectRatio(1f) makes it as wide as it is tall. Its height is the box height
                // minus the vertical padding, and it is pinned to the end edge.
                qubAsyncImage(
                    imageUrl = state.squareImageUrl,
                    modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.header_one_item_margin))
                        .aspectRatio(1f)
                        .align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.rounded_corners_background))),
                    placeholderResId = state.placeholderImage,
                    size = 720
                )
            } else {
                // This fallback fills the whole box with the unblurred image and has no error
                // resource.
                qubAsyncImage(
                    imageUrl = state.imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    placeholderResId = state.placeholderImage,
                    size = 1080
                )
            }
        }

        // Sponsors part
        if (!sponsorsConfiguration.sponsors.isNullOrEmpty()) {
            // The sponsors strip is skipped when the sponsors list is null or empty. Here it has
            // its own background and per-side padding around a full-width SponsorsComposable.
            val sponsorsModifier = Modifier
                .background(colorResource(R.color.sponsor_background))
                .padding(
                    start = dimensionResource(id = R.dimen.sponsors_padding_start),
                    top = dimensionResource(id = R.dimen.sponsors_padding_top),
                    end = dimensionResource(id = R.dimen.sponsors_padding_end),
                    bottom = dimensionResource(id = R.dimen.sponsors_padding_bottom)
                )

            Box(
                modifier = sponsorsModifier
            ) {
                SponsorsComposable(sponsorsConfiguration, Modifier.fillMaxWidth())
            }
        }

        // The genre block is skipped for a null or empty list, so its top spacing disappears with
        // it.
        if (!state.genres.isNullOrEmpty()) {
            val genreModifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.spacing),
                    top = dimensionResource(id = R.dimen.eighteen_dp_spacing),
                    end = dimensionResource(id = R.dimen.spacing)
                )

            Box(
                modifier = genreModifier
            ) {
                // The flow row wraps tags onto new lines when they no longer fit. Tags are
                // separated by 8dp horizontally and vertically.
                qubFlowRow(
                    verticalGap = 8.dp,
                    horizontalGap = 8.dp
                ) {
                    for (genre in state.genres) {
                        // Modifier order matters here. Clipping before the background rounds the
                        // tag color. Padding after the background places the spacing inside the
                        // colored area rather than around it.
                        Text(
                            text = genre,
                            modifier = Modifier
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.tag_corner_size)))
                                .background(colorResource(R.color.genre_tag_color))
                                .padding(
                                    start = dimensionResource(R.dimen.small_spacing),
                                    top = dimensionResource(R.dimen.very_small_spacing),
                                    end = dimensionResource(R.dimen.small_spacing),
                                    bottom = dimensionResource(R.dimen.extra_small_spacing)
                                ),
                            color = Color.White,
                            style = QubTypography.typography.bodySmall
                        )
                    }
                }
            }
        }

        //title
        if (state.title.isNotBlank()) {
            // A blank title is not drawn at all, so its top padding is not reserved. Long titles
            // are cut off after two lines.
            Text(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing),
                        top = dimensionResource(R.dimen.spacing),
                        end = dimensionResource(R.dimen.spacing)
                    )
                    .fillMaxWidth(),
                text = state.title,
                color = colorResource(R.color.header_one_title_text_color),
                style = QubTypography.typography.headlineMedium,
                maxLines = 2
            )
        }

        // description
        val techDetails = LocalContext.current
        // techDetails holds the current Context. The text shown is composed from the plain
        // description and castDetailsDto rather than taken from state.description directly. The
        // view below appears only if the composed text is not blank.
        val description = MediaDescriptionFormatter.buildDescription(techDetails, state.description,state.castDetailsDto)
        if (description.isNotBlank()) {
            // Uniform spacing pads all four sides.
            QubShortDescriptionView(
                text = description,
                onClickListener = onClickListener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        dimensionResource(
                            R.dimen.spacing
                        )
                    )
            )
        }
        // General information row
        generalInformation(state, showGeneralInformation)
    }
}

@Composable
private fun generalInformation(state: ParentContentUiModel, showGeneralInformation: Boolean) {
    // The expanded configuration spreads the children across the row, fixes the row height, and
    // adds top padding and library-button start padding. It also uses the larger label style. The
    // compact configuration packs children at the start with no extra padding.
    val generalInformationUiConfig = if (showGeneralInformation) {
        GeneralInformationUiConfig(
            rowHorizontalArrangement = Arrangement.SpaceBetween,
            rowHeight = dimensionResource(id = R.dimen.video_details_general_information_section_height),
            rowPaddingTop = dimensionResource(id = R.dimen.small_spacing),
            libraryButtonPaddingStart = dimensionResource(id = R.dimen.medium_spacing),
            libraryButtonLabelStyle = QubTypography.typography.labelLarge
        )
    } else {
        // Dp.Unspecified leaves the row height to its content when passed to height() below,
        // instead of fixing it.
        GeneralInformationUiConfig(
            rowHorizontalArrangement = Arrangement.Start,
            rowHeight = Dp.Unspecified,
            rowPaddingTop = 0.dp,
            libraryButtonPaddingStart = 0.dp,
            libraryButtonLabelStyle = QubTypography.typography.labelSmall
        )
    }

    // Children are centered vertically. With SpaceBetween, the free width is split between them,
    // so the first and last items touch the row's padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.spacing),
                top = generalInformationUiConfig.rowPaddingTop,
                end = dimensionResource(R.dimen.spacing)
            )
            .height(generalInformationUiConfig.rowHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = generalInformationUiConfig.rowHorizontalArrangement
    ) {
        // The logo is skipped for a null or blank URL. Its width comes from a dimension resource
        // passed as an id.
        if (!state.channelLogoUrl.isNullOrBlank()) {
            QubSourceImage(
                imageUrl = state.channelLogoUrl,
                placeholderRes = state.placeholderImage,
                width = R.dimen.more_menu_icon_size
            )
        }
        // The icon is shown only when parentalRating is non-null and getParentalRatingIcon returns
        // a non-null resource. Either null skips the Image. It is tinted with one color, has no
        // content description, and takes the fixed section height even in compact mode.
        state.parentalRating?.let { getParentalRatingIcon(it, false) }?.let { icon ->
            Image(
                painter = painterResource(icon),
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = R.color.video_details_icon_color
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing))
                    .height(dimensionResource(R.dimen.video_details_general_information_section_height))
            )
        }
        // The year is skipped when null or blank, and it is separated from the previous item by
        // start padding.
        if (!state.releaseYear.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing)),
                text = state.releaseYear,
                color = colorResource(
                    id = R.color.video_details_duration_text_color
                ),
                style = QubTypography.typography.labelMedium,
            )
        }
        // Unlike the year, this text has no start padding of its own. Any gap before it comes only
        // from the row arrangement.
        if (!state.formatDuration.isNullOrBlank()) {
            Text(
                text = state.formatDuration,
                color = colorResource(
                    id = R.color.video_details_duration_text_color
                ),
                style = QubTypography.typography.labelMedium,
            )
        }
        // One flag controls both the button and its label, so they appear or disappear together.
        // The button receives the whole state model.
        if (state.libraryButtonVisible) {
            QubLibraryButton(
                state = state,
                sizeRes = R.dimen.header_one_loading_button_size,
                tintColor = R.color.add_to_library_label_color,
                modifier = Modifier
                    .padding(start = generalInformationUiConfig.libraryButtonPaddingStart)
            )

            // The label uses the style from the chosen configuration, labelLarge when expanded and
            // labelSmall when compact, with a small fixed gap after the button.
            Text(
                text = stringResource(R.string.title_library),
                color = colorResource(R.color.add_to_library_label_color),
                style = generalInformationUiConfig.libraryButtonLabelStyle,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.small_spacing))
            )
        }
    }
}
