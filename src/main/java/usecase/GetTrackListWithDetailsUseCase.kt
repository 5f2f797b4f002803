package usecase

import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Replaces each track of a list by its details when they can be fetched; a track whose details
 * fail, or that has no slug, stays as it was.
 */
class GetTrackListWithDetailsUseCase(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
) {
    suspend fun execute(tracks: List<PlayableMedia>): List<PlayableMedia> = tracks.map { track ->
        val slug = (track as? ContentDto)?.slug?.takeIf { it.isNotEmpty() } ?: return@map track
        val result = getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug)
        (result?.takeIf { it.status == Status.SUCCESS }?.data as? PlayableMedia) ?: track
    }
}
