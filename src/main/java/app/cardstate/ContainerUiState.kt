/*
 * Models the two container-level UI states, a combo and a carousel, as a sealed hierarchy so
 * callers can branch exhaustively over them. Each variant is an immutable data class whose
 * constructor holds all display data. Interface members such as id, type, contentListType and
 * isCompleteInfoNeeded are answered by getters that forward to constructor fields, with type fixed
 * per variant. The carousel also derives isLive by scanning its items on every read. It is true
 * only if some item is a CardHeroWideItemUiState whose isLive is true, so an empty list or other
 * card kinds give false.
 */
package app.cardstate

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import app.content.ContentCardItem
import app.content.StepData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import androidx.annotation.Keep as n_2

/**
 * The Keep annotation, imported as n_2, stops code shrinking from stripping or renaming this
 * hierarchy, and each nested variant repeats it.
 */
@n_2
sealed class ContainerUiState : UiState {

    /**
     * completeInfoNeeded and isUseBackgroundActive default to false. titleStyle has no default, so
     * a caller that omits those two must pass titleStyle by name.
     */
    @n_2
    data class ComboUiState(
        val containerId: String,
        val title: String,
        val description: String,
        @ColorRes val startBackgroundColor: Int,
        @ColorRes val endBackgroundColor: Int,
        val isSeeAllVisible: Boolean,
        val isLinkedContentIndicatorVisible: Boolean,
        val isLinkedContentFollowable: Boolean,
        val isMonoSource: Boolean,
        val sourceText: String,
        val sourceImageUrl: String,
        val items: List<CardItemUiState>,
        val linkedContentStepData: StepData,
        override val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,

        private val completeInfoNeeded: Boolean = false,
        val isUseBackgroundActive: Boolean = false,
        @StyleRes val titleStyle:Int
    ) : ContainerUiState(), ContentCardItem, HasUiStateConfiguration{
        /**
         * The private completeInfoNeeded flag is readable only through this interface getter.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val id: String
            get() = containerId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.COMBO

    }

    /**
     * Unlike the combo, every constructor parameter is required here, and viewUiState may be null.
     */
    @n_2
    data class CarouselUiState(
        val containerId: String,
        val title: String,
        val description: String,
        @ColorRes val startBackgroundColor: Int,
        @ColorRes val endBackgroundColor: Int,
        val isSeeAllVisible: Boolean,
        val isLinkedContentIndicatorVisible: Boolean,
        val isLinkedContentFollowable: Boolean,
        val isTitleVisible: Boolean,
        val isMonoSource: Boolean,
        val sourceText: String,
        val sourceImageUrl: String,
        val isSourceTintLight: Boolean,
        val containerOverlayMode:ContainerOverlayMode,
        val presentationFormatEnum: PresentationFormatEnum,
        val items: List<CardItemUiState>,
        val linkedContentStepData: StepData,
        val viewUiState: ContentSize?,
        override val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,

        private val completeInfoNeeded: Boolean,
        val isUseBackgroundActive: Boolean,
        @StyleRes val titleStyle:Int
    ) : ContainerUiState(), ContentCardItem, HasUiStateConfiguration{
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val id: String
            get() = containerId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CAROUSEL
        /** A carousel is live when one of its cards shows a live content. */
        val isLive: Boolean
            get() = items.any { (it as? CardItemUiState.CardHeroWideItemUiState)?.isLive == true }

    }
}
