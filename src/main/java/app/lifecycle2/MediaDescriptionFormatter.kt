/*
 * Builds text and card lists for a video detail screen: a description line that joins synopsis,
 * director and cast, and season cards made from a parent video. Both helpers keep no state. The
 * season list relies on the shared UI-state factory to turn a LINK-type content list into a
 * carousel.
 */
package app.lifecycle2

import android.content.Context
import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState
import app.carousel.ContentListUiStateFactory
import app.content.model.SeasonDto
import app.content.model.VideoContentDto
import app.json2.letIfNotBlank
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.tvaplus.R

object MediaDescriptionFormatter {
    fun buildDescription(
        context: Context?,
        description: String?,
        castDetailsDto: CastDetailsDto?
    ): String {
        // Each present part ends with a space except the cast list. For description "A" and
        // director "B", the builder holds "A B " and the final step trims it to "A B".
        return StringBuilder().run {
            description?.let {
                it.letIfNotBlank { desc ->
                    append(desc)
                    append(" ")
                }
            }

            castDetailsDto?.let {
                it.director?.letIfNotBlank { director ->
                    append(context?.getString(R.string.director))
                    append(director)
                    append(" ")
                }

                it.castMembers
                    ?.takeIf { members -> members.isNotEmpty() }
                    ?.let { members ->
                        append(context?.getString(R.string.cast))
                        append(members.joinToString(separator = ", "))
                    }
            }
            toString().takeIf { str ->
                str.endsWith(" ")
            }?.trimEnd() ?: toString()
        }
    }

    fun buildSeasonEpisodeItems(
        parentContentDto: VideoContentDto?,
        multiContentStateMapper: ContentListUiStateFactory
    ): List<CardItemUiState> {
        parentContentDto ?: return emptyList()
        // Only seasons with episodes are kept. A missing season list, or a factory result that
        // isn't a carousel, gives an empty list.
        return parentContentDto.seasons?.contents?.filterIsInstance<SeasonDto>()?.filter {
            it.hasEpisodes()
        }?.let {
            (multiContentStateMapper.createUiState(
                ContentListUI(
                    ContentListDto(
                        contents = it,
                        contentListType = ContentListTypeEnum.LINK
                    ),
                    0
                )
            ) as? ContainerUiState.CarouselUiState)?.items
        } ?: emptyList()
    }
}
