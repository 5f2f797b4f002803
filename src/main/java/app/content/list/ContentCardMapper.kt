/*
 * Turns the first content of a content list into a single sticky card state. A poster becomes a
 * standalone poster card, an ad becomes an ad card, and any other content type yields an empty
 * standalone item. The permission and feature checks feed only the poster card's hasPermission and
 * isReserved flags. The step factory builds the poster's navigation data from its linked content.
 * The position and hasStickyCard arguments are not read.
 */
package app.content.list

import annotations.Keep2
import app.cardstate.ItemUiState
import app.carousel.StickyCardUiStateFactory
import app.carousel.buildAdUrl
import app.carousel.isPosterAllowed
import app.carousel.isPosterHidden
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.content.model.AdDto
import app.content.model.getImageUrl
import features.FeatureChecker
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.tvaplus.R

@Keep2
class ContentCardMapper(
    private val permissionService: PermissionGroupChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: StepDataFactory,
) : StickyCardUiStateFactory {

    override fun createStickyCardUiState(
        contentListUi: ContentListUI,
        position: Int,
        resolutionTimestamp: Long,
        hasStickyCard: Boolean,
    ): ItemUiState {
        // Only the first content is used, and first() throws when the contents are empty. Later
        // entries are ignored.
        val contentDto = contentListUi.data.contents.first()

        return when {
            // A missing subtitle or call to action becomes an empty string. The image uses the
            // original aspect ratio. A poster with no linked content gets a default
            // ExternalStepData instead of factory-built step data. The resolution timestamp is
            // copied unchanged.
            contentDto is PosterDto -> {
                ItemUiState.CardTenStandaloneItemUiState(
                    itemId = contentDto.contentId,
                    primaryInfo = contentDto.title,
                    secondaryInfo = contentDto.subTitle ?: "",
                    buttonText = contentDto.cta ?: "",
                    imageUrl = getImageUrl(
                        images = contentDto.images,
                        identifier = AspectRatioIdentifier.ORIGINAL,
                    ),
                    placeholderImage = R.drawable.placeholder_poster,
                    hasPermission = isPosterAllowed(contentDto, permissionService),
                    isReserved = isPosterHidden(
                        contentDto,
                        permissionService,
                        featureFlagService
                    ),
                    isLive = false,
                    stepData = contentDto.linkedContentDto?.let(stepDataFactory::forContent) ?: ExternalStepData(),
                    contentListTypeEnum = contentListUi.data.contentListType,
                    timestamp = resolutionTimestamp
                )
            }

            // A null ad context becomes an empty map, and the ad unit is built from the DTO by
            // buildAdUrl. The sizes come only from the tablet sizes.
            contentDto is AdDto -> {
                ItemUiState.AdItemUiState(
                    itemId = contentDto.contentId,
                    adContext = contentDto.adContext ?: emptyMap(),
                    adUnit = buildAdUrl(contentDto),
                    adSizes = contentDto.tabletSizes,
                    contentListTypeEnum = contentListUi.data.contentListType,
                )
            }

            else -> {
                // Any content that is neither a poster nor an ad ends here, so callers always get
                // a non-null item state.
                ItemUiState.EmptyStandaloneItemUiState
            }
        }
    }
}
