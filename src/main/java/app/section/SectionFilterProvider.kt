/*
 * Holds the fixed table of search section filters and the content typologies each one covers. The
 * ALL filter's list is exactly the other four lists joined in order, and each typology belongs to
 * just one of the other filters.
 */
package app.section

import app.search3.SearchResultMarker
import com.sydarix.qub.common.media.dto.SectionFilterDto
import com.sydarix.qub.common.media.dto.SectionFilterEnum
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * The out variance lets a provider of a subtype be used where a provider of its supertype is
 * expected, so T may appear only in output positions of this class.
 */
abstract class SectionFilterProvider<out T> : SearchResultMarker<T> {
    // Each section filter with the typologies it covers.
    private val sectionFilters: List<SectionFilterDto> = listOf(
        SectionFilterDto(
            label = SectionFilterEnum.ALL,
            typologies = listOf(
                TypologyEnum.FEED,
                TypologyEnum.STORY,
                TypologyEnum.CHANNEL,
                TypologyEnum.VIDEO_PARENT,
                TypologyEnum.VIDEO,
                TypologyEnum.AUDIO,
                TypologyEnum.AUDIO_SHOW,
                TypologyEnum.BOOK_VARIANT
            ),
        ),
        SectionFilterDto(
            label = SectionFilterEnum.INFO,
            typologies = listOf(
                TypologyEnum.FEED,
                TypologyEnum.STORY
            )
        ),
        SectionFilterDto(
            label = SectionFilterEnum.VIDEO,
            typologies = listOf(
                TypologyEnum.CHANNEL,
                TypologyEnum.VIDEO_PARENT,
                TypologyEnum.VIDEO
            )
        ),
        SectionFilterDto(
            label = SectionFilterEnum.RADIO,
            typologies = listOf(
                TypologyEnum.AUDIO,
                TypologyEnum.AUDIO_SHOW
            )
        ),
        SectionFilterDto(
            label = SectionFilterEnum.BOOK,
            typologies = listOf(
                TypologyEnum.BOOK_VARIANT
            )
        )
    )

}
