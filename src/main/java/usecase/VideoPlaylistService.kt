package usecase

import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The videos of a container (a season, a show), in its lists' order: the video details screen plays
 * them one after the other. A container's videos, once found, are kept until clear; an empty answer
 * (a failed fetch) is asked again.
 */
class VideoPlaylistService(private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase) {

    private val playlists = mutableMapOf<String, List<VideoDto>>()

    suspend fun getPlaylist(containerSlug: String): List<VideoDto> = playlists[containerSlug]
        ?: (getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug = containerSlug)?.data?.listOfContentList.orEmpty()
            .flatMap { it.contents }.filterIsInstance<VideoDto>()).also { if (it.isNotEmpty()) playlists[containerSlug] = it }

    fun clear() = playlists.clear()
}
