package app.progression

import com.sydarix.qub.common.media.dto.library.ContentDto
import progression.ProgressionResults
import qub.progression.ProgressionApi

/** Fetches the progressions of the given contents in one request and sets them on the contents. */
suspend fun updateProgressions(progressionApi: ProgressionApi, contents: List<ContentDto>) {
    ProgressionResults.update(progressionApi.getProgressions(contents.map { it.pfuId }), contents)
}
