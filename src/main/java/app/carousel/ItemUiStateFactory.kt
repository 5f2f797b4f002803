/*
 * Routes each content to the card factory for its list type and returns that factory's card, or
 * EmptyCardItemUiState for an unmatched type. Branches are tried in order, so the first matching
 * predicate wins.
 */
package app.carousel

import app.cardstate.CardItemUiState
import app.cardstate.ContentSize
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode

class ItemUiStateFactory(
    private val heroItemUiStateFactory: HeroItemUiStateFactory,
    private val listItemUiStateFactory: ContentDtoUiStateFactory,
    private val mosaicItemUiStateFactory: MosaicItemUiStateFactory,
    private val standardItemUiStateFactory: StandardItemUiStateFactory,
) {

    /**
     * Each delegate gets only part of the arguments. Hero gets no format or view state, and list
     * and multi-column get neither overlay nor view state. Mosaic alone gets the view state, and
     * standard and link alone get containerOverlayMode, so an overlay passed for other types is
     * dropped.
     */
    fun createItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        containerOverlayMode: ContainerOverlayMode = ContainerOverlayMode.NONE,
        resolutionTimestamp: Long = 0,
        viewUiState: ContentSize? = null,
    ): CardItemUiState =
        when {
            isHero(contentListTypeEnum) -> heroItemUiStateFactory
                    .createHeroItemUiState(
                        contentDto,
                        contentListTypeEnum,
                        resolutionTimestamp,
                    )


            isList(contentListTypeEnum) || isMultiColumn(contentListTypeEnum) -> listItemUiStateFactory
                .createUiState(
                    contentDto,
                    contentListTypeEnum,
                    presentationFormatEnum,
                    resolutionTimestamp,
                )

            isMosaic(contentListTypeEnum) -> mosaicItemUiStateFactory
                .createMosaicItemUiState(
                    contentDto,
                    contentListTypeEnum,
                    presentationFormatEnum,
                    resolutionTimestamp,
                    viewUiState,
                )

            // Link lists share the standard card factory; a type matching no predicate yields the
            // empty card rather than an error.
            isStandard(contentListTypeEnum) || isLink(contentListTypeEnum) -> standardItemUiStateFactory
                    .createStandardItemUiState(
                        contentDto,
                        contentListTypeEnum,
                        presentationFormatEnum,
                        containerOverlayMode,
                        resolutionTimestamp,
                    )

            else -> CardItemUiState.EmptyCardItemUiState
        }
}
