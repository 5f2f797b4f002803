package nexttracks

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.AudioShowDto

/**
 * The episodes that follow an audio episode in its show, season after season, in the show's order.
 */
class GetNextTracksUseCase {

    /** Empty when there is no show or the episode is not in it. */
    fun execute(audio: AudioDto, show: AudioShowDto?): List<PlayableMedia> {
        val episodes = show?.seasons?.contents.orEmpty()
            .filterIsInstance<AudioSeasonDto>()
            .flatMap { season -> season.episodesLists.flatMap { it.contents } }
            .filterIsInstance<AudioDto>()
        val index = episodes.indexOfFirst { it.uuid == audio.uuid }
        return if (index < 0) emptyList() else episodes.drop(index + 1)
    }
}
