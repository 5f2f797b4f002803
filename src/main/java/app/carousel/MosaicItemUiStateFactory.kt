/*
 * Contract for the card of a mosaic list item; it is the only item factory that ItemUiStateFactory
 * also passes the optional view state, which may be null.
 */
package app.carousel

import app.cardstate.CardItemUiState
import app.cardstate.ContentSize
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

interface MosaicItemUiStateFactory {
    fun createMosaicItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long,
        viewUiState: ContentSize?,
    ): CardItemUiState
}
