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

/**
 * Builds the standalone card shown for a content list. Only posters and ads are mapped.
 */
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
        // Only the first content is mapped and the rest are ignored. first() throws
        // NoSuchElementException when the list is empty.
        val contentDto = contentListUi.data.contents.first()

        return when {
            contentDto is PosterDto -> {
                ItemUiState.CardTenStandaloneItemUiState(
                    id = contentDto.contentId,
                    primary = contentDto.title,
                    secondary = contentDto.subTitle ?: "",
                    cta = contentDto.cta ?: "",
                    imageUrl = getImageUrl(
                        images = contentDto.images,
                        identifier = AspectRatioIdentifier.ORIGINAL,
                    ),
                    defaultImageResource = R.drawable.placeholder_poster,
                    visibility = isPosterAllowed(contentDto, permissionService),
                    showOutOfVeo = isPosterHidden(
                        contentDto,
                        permissionService,
                        featureFlagService
                    ),
                    startDownloading = false,
                    stepData = contentDto.linkedContentDto?.let(stepDataFactory::forContent) ?: ExternalStepData(),
                    contentListTypeEnum = contentListUi.data.contentListType,
                    resolutionTimestamp = resolutionTimestamp
                )
            }

            contentDto is AdDto -> {
                ItemUiState.AdItemUiState(
                    id = contentDto.contentId,
                    adParameters = contentDto.adContext ?: emptyMap(),
                    adTagUrl = buildAdUrl(contentDto),
                    tabletSizes = contentDto.tabletSizes,
                    contentListTypeEnum = contentListUi.data.contentListType,
                )
            }

            else -> {
                // Any other content type yields the shared empty standalone item.
                ItemUiState.EmptyStandaloneItemUiState
            }
        }
    }
}
