/*
 * Turns content list UI models into UiState2 values by dispatching each list, by its type, to a
 * sticky-card, combo-mapper or container factory. createUiState and updateUiStateWithContent both
 * funnel a single list into createUiStates and take its only result. Before dispatch,
 * createUiState writes the given extra data onto every content DTO, so callers' DTOs are mutated.
 * stateListener is shared, mutable state that only the default container path receives.
 */
package app.carousel

import app.cardstate.ContentSize
import app.cardstate.UiState2
import app.content.model.ExtraData
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import androidx.annotation.Keep as Keep2

@Keep2
class ContentListUiStateFactory(
    private val standaloneItemUiStateFactory: StickyCardUiStateFactory,
    private val comboItemUiStateFactory: ContentListUiMapper,
    private val containerUiStateFactory: CarouselUiStateFactory
) {
    /**
     * Starts null and is read at dispatch time, so it must be set before createUiStates runs.
     * STANDALONE and COMBO lists never receive it.
     */
    var stateListener: ContentSize? = null

    /**
     * createUiStates returns exactly one state per input list, so index 0 always exists for the
     * one-element list built here. With the default indexInList of -1, the position becomes 0.
     */
    fun createUiState(
        contentListUi: ContentListUI,
        indexInList: Int = -1,
        extraData: ExtraData? = null,
        resolutionTimestamp: Long = 0,
        hasStickyContent: Boolean = false
    ): UiState2 {
        // Every content is overwritten, so passing null clears any extra data already present on
        // the DTOs.
        setExtraDateOnContent(contentListUi, extraData)
        return createUiStates(
            listOf(contentListUi),
            indexInList,
            resolutionTimestamp,
            hasStickyContent
        )[0]
    }

    private fun setExtraDateOnContent(
        contentListUi: ContentListUI,
        extraData: ExtraData?
    ) {
        for (content in contentListUi.data.contents) {
            content.extraData = extraData
        }
    }

    /**
     * Only the list type is taken from previousState. Everything else is rebuilt from the single
     * contentDto, with null passed as the second ContentListUI argument.
     */
    fun updateUiStateWithContent(
        previousState: UiState2,
        contentDto: ContentDto,
        indexInList: Int,
        allowFullScreenCard: Boolean,
        extraData: ExtraData?,
        resolutionTimestamp: Long,
        hasStickyContent: Boolean
    ): UiState2 {
        return createUiState(
            ContentListUI(
                ContentListDto(
                    listOf(contentDto),
                    previousState.contentListType
                ),
                null,
                allowFullScreenCard
            ),
            indexInList,
            extraData,
            resolutionTimestamp,
            hasStickyContent
        )
    }

    /**
     * Positions come from a running counter unless indexInList is set. For example, three lists
     * with indexInList -1 get positions 0, 1 and 2, but with indexInList 4 all three get position
     * 4.
     */
    fun createUiStates(
        contentList: List<ContentListUI>,
        indexInList: Int = -1,
        resolutionTimestamp: Long = 0,
        hasStickyContent: Boolean = false
    ): List<UiState2> {
        val uiStates = ArrayList<UiState2>(contentList.size)
        var indexInListTemp = 0
        for (contentListUI in contentList) {
            // The counter advances even when the override replaces the value, so it keeps counting
            // input lists.
            var currentPosition = indexInListTemp++
            if (indexInList != -1) {
                currentPosition = indexInList
            }
            uiStates.add(
                when (contentListUI.data.contentListType) {
                    ContentListTypeEnum.STANDALONE -> standaloneItemUiStateFactory.createStickyCardUiState(
                        contentListUI,
                        currentPosition,
                        resolutionTimestamp,
                        hasStickyContent
                    )
                    ContentListTypeEnum.COMBO -> {
                        // The threshold is inclusive: a COMBO with 6 contents goes to the carousel
                        // mapper without a position, while one with 5 goes to the container
                        // factory without the listener.
                        if (contentListUI.data.contents.size >= 6) {
                            comboItemUiStateFactory.createCarouselUiState(
                                contentListUI,
                                resolutionTimestamp
                            )
                        } else {
                            containerUiStateFactory.createUiState(
                                contentListUI,
                                currentPosition,
                                resolutionTimestamp
                            )
                        }

                    }
                    else -> {
                        // Every other list type, including HERO, LIST and MOSAIC, goes to the
                        // container factory together with stateListener.
                        containerUiStateFactory.createUiState(
                            contentListUI,
                            currentPosition,
                            resolutionTimestamp,
                            stateListener
                        )
                    }
                }
            )
        }
        return uiStates
    }
}
