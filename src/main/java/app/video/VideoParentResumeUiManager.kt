/*
 * Turns a video parent into the state of a resume button, published through a state flow that
 * starts as null. bindVideo first takes the main video's slug. When the session store reports no
 * login, it launches a fetch of the current entity in the caller's scope, which may replace the
 * slug and adds season, episode and minutes-left text; otherwise it sets a default label at once.
 * The slug field is shared between bindVideo and the fetch, and state is only emitted when that
 * slug is not blank.
 */
package app.video

import android.content.Context
import app.auth.session.SessionStore
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.tvaplus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.CurrentEntityUseCase
import androidx.annotation.Keep as n_2
import kotlin.math.ceil

@n_2
class VideoParentResumeUiManager(
    private val context: Context,
    private val authenticationService: SessionStore,
    private val getProgressCurrentEntityUseCase: CurrentEntityUseCase
) : VideoParentPresenter {

    /**
     * Stays null until a bind yields a usable slug, so observers must handle null.
     */
    private val uiState = MutableStateFlow<VideoParentResumeUiState?>(null)
    private var slug: String? = null

    override fun observeState(): StateFlow<VideoParentResumeUiState?> {
        return uiState.asStateFlow()
    }

    override fun bindVideo(coroutineScope: CoroutineScope, videoParentDto: VideoParentDto) {
        // Overwritten on every bind; a null main video clears it to null.
        slug = videoParentDto.mainVideo?.slug
        if(!authenticationService.isLoggedIn()) {
            coroutineScope.launch {
                fetchContentProgression(videoParentDto)
            }
        } else {
            if (!slug.isNullOrBlank()) {
                uiState.value = VideoParentResumeUiState(
                    title = videoParentDto.title,
                    buttonLabel = context.getString(R.string.resume_content_button_default),
                    slug = slug.orEmpty(),
                    sourceContentId = videoParentDto.id
                )
            }
        }
    }

    /**
     * A non-success status, a blank slug or a missing or blank label leaves the state unchanged.
     */
    private suspend fun fetchContentProgression(videoParentDto: VideoParentDto)  {
        val response = getProgressCurrentEntityUseCase.fetchCurrentEntity(videoParentDto.id)
        if (response.status == Status.SUCCESS) {
            val data = response.data
            val videoSlug = data?.video?.slug
            // An empty slug from the response keeps the main video's slug as a fallback.
            if (!videoSlug.isNullOrEmpty()) {
                slug = videoSlug
            }

            if (!slug.isNullOrBlank() && data?.label?.isNotBlank() == true) {
                // The progress double is truncated, e.g. 42.9 becomes 42; a missing duration
                // counts as 0 ms, which gives zero minutes left.
                uiState.value = VideoParentResumeUiState(
                    title = videoParentDto.title,
                    buttonLabel = buildResumeLabel(data),
                    slug = slug.orEmpty(),
                    sourceContentId = videoParentDto.id,
                    progress = data.progress?.toInt() ?: 0,
                    progressLabel = buildProgressLabel(data.progress, data.video?.durationMillis ?: 0L),
                )
            }
        }
    }

    /**
     * Appends season text, then episode text, after the label, each only when its number is
     * present.
     */
    private fun buildResumeLabel(currentEntityDto: CurrentEntityDto?) : String {
        val labelBuilder = StringBuilder().apply {
            append(currentEntityDto?.label)
            currentEntityDto?.video?.seasonNumber?.let { seasonNumber ->
                append(
                    String.format(
                        context.getString(R.string.resume_button_season_label), seasonNumber
                    )
                )
            }
            currentEntityDto?.video?.episodeNumber?.let { episodeNumber ->
                append(
                    String.format(
                        context.getString(R.string.resume_button_episode_label), episodeNumber
                    )
                )
            }
        }
        return labelBuilder.toString()
    }

    private fun buildProgressLabel(progressionRate: Double?, durationTimeMs: Long): String {
        // No rate yields an empty label rather than a zero-minute one.
        progressionRate ?: return ""

        val remainingMinutes = calculateRemainingMinutes(progressionRate, durationTimeMs)
        return String.format(
            context.getString(R.string.resume_button_progress_label),
            remainingMinutes
        )
    }

    /**
     * The rate is a percentage out of 100; e.g. 25.0 of a 3,600,000 ms video gives 0.75 × 60 = 45
     * minutes, and 40.0 of 90,000 ms gives 0.6 × 1.5 = 0.9, which ceil rounds up to 1.
     */
    private fun calculateRemainingMinutes(progressionRate: Double, durationTimeMs: Long): Int {
        val maxRate = 100.0
        val remainingRate = maxRate - progressionRate
        val remainingRatio = remainingRate / maxRate
        val durationMinutes = durationTimeMs / 60000.0
        val remainingMinutes = remainingRatio * durationMinutes
        return ceil(remainingMinutes).toInt()
    }

}
