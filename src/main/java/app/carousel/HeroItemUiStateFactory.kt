/*
 * Contract for the card of a hero list item; ItemUiStateFactory passes it no presentation format,
 * overlay or view state.
 */
package app.carousel

import app.cardstate.CardItemUiState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

interface HeroItemUiStateFactory {
    fun createHeroItemUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long,
    ): CardItemUiState
}
