/*
 * Base for a season: subclasses supply its number and episode lists, and hasEpisodes reports
 * whether any list holds a real episode.
 */
package app.content.model

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

abstract class SeasonDto(
    seasonNumber: Long?,
    episodesLists: List<ContentListDto>
) : ContentDto() {

    abstract val seasonNumber: Long?
    abstract val episodesLists: List<ContentListDto>

    // True when some typed, non-empty list holds at least one typed content.
    fun hasEpisodes(): Boolean {
        episodesLists.forEach { it ->
            if( it.contents.isNotEmpty() && it.typology != TypologyEnum.UNKNOWN ) {
                it.contents.forEach { episodeElement ->
                    val contentFound = episodeElement.typology != TypologyEnum.UNKNOWN
                    if( contentFound ) {
                        return true
                    }
                }
            }
        }
        // Also reached when episodesLists is empty.
        return false
    }
}
