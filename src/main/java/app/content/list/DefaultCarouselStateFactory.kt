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
     * with no items, zero size and progress, all sections hidden.
     */
    override fun createCarouselUiState(
        contentListUi: ContentListUI,
        resolutionTimestamp: Long,
    ): ContainerUiState.ComboUiState {
        return ContainerUiState.ComboUiState(
            cat = "",
            catSub = "",
            title = "",
            size = 0,
            progress = 0,
            showPrimary = false,
            showSeeAll = false,
            showTab = false,
            showContentName = false,
            contentName = "",
            source = "",
            combo = listOf(),
            subContentStepData = ExternalStepData(),
            viewMoreStepData = ExternalStepData(),
            seeAllInItem = ContentListTypeEnum.COMBO,
            configuration = UiStateConfiguration.NoConfiguration,
            titleTheme = R.style.CarouselTitle,
        )
    }
}
