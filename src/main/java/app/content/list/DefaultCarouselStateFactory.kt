/*
 * Supplies a fixed combo carousel state regardless of input. It is tagged with the COMBO list
 * type, has no UI configuration, and uses the standard carousel title style.
 */
package app.content.list

import annotations.Keep2
import app.cardstate.ContainerUiState
import app.cardstate.UiStateConfiguration
import app.carousel.ContentListUiMapper
import app.content.ExternalStepData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.tvaplus.R

@Keep2
class DefaultCarouselStateFactory : ContentListUiMapper {

    /**
     * Ignores both the content list and the timestamp: every call yields an empty combo carousel
     * with no items, no background colours, all sections hidden.
     */
    override fun createCarouselUiState(
        contentListUi: ContentListUI,
        resolutionTimestamp: Long,
    ): ContainerUiState.ComboUiState {
        // Built fresh on each call from constants alone. Both step data fields are default
        // ExternalStepData instances, the same fallback the card mappers use when a poster has no
        // linked content. Both background colours are zero, the id and texts are blank, and the
        // item list is empty, so the carousel shows no cards.
        return ContainerUiState.ComboUiState(
            containerId = "",
            description = "",
            title = "",
            startBackgroundColor = 0,
            endBackgroundColor = 0,
            isMonoSource = false,
            isSeeAllVisible = false,
            isLinkedContentIndicatorVisible = false,
            isLinkedContentFollowable = false,
            sourceImageUrl = "",
            sourceText = "",
            items = listOf(),
            linkedContentStepData = ExternalStepData(),
            stepData = ExternalStepData(),
            contentListTypeEnum = ContentListTypeEnum.COMBO,
            uiStateConfiguration = UiStateConfiguration.NoConfiguration,
            titleStyle = R.style.CarouselTitle,
        )
    }
}
