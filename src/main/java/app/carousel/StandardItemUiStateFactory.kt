/*
 * Contract for cards of standard and link list items; ItemUiStateFactory passes it the container
 * overlay mode, which CarouselUiStateFactory sets only for its placeholder progress cards.
 */
package app.carousel

import app.cardstate.CardItemUiState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode

interface StandardItemUiStateFactory {
    fun createStandardItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        containerOverlayMode: ContainerOverlayMode,
        resolutionTimestamp: Long,
    ): CardItemUiState
}
