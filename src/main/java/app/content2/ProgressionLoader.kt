/*
 * Fetches viewing progressions for the videos among the given contents and hands them to
 * ProgressionResults. Both public methods funnel into manageProgression. The page variant first
 * flattens the contents of every list and keeps duplicates across lists.
 */
package app.content2

import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

import qub.progression.ProgressionApi

import progression.ProgressionResults

/**
 * Manages the progressions processing.
 */
class ProgressionLoader(private val progressionUseCase: ProgressionApi) {

    private suspend fun manageProgression(allVideos: List<ContentDto>) {
        // Other content types are skipped, so input without videos still triggers a request with
        // no ids.
        val videos = allVideos.filterIsInstance<VideoDto>()
        val progressionResponse =
            progressionUseCase.getProgressions(videos.map(VideoDto::pfuId))
        ProgressionResults.update(progressionResponse, videos)
    }

    suspend fun updateProgression(contentList: List<ContentDto>) {
        manageProgression(contentList)
    }

    suspend fun updateProgressionForPage(page: List<ContentListDto>) {
        updateProgression(page.map(ContentListDto::contents).map { it.filterIsInstance<VideoDto>() }.flatten())
    }
}
