/*
 * Decides from the playback position and player state when to fetch recommendations near the end
 * of playback, then loads them into the queue. requestRecommendations is the entry point. When
 * loading applies, it sets repeat on and starts an async fetch in the caller's scope. That fetch
 * replaces the queue and then sets repeat off. Otherwise it reports whether recommendations are
 * ready to play.
 */
package recommendation

import app.player2.PlayerController
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.DownloadOnlyState
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.recommendations.RecommendationTypeEnum
import domain.LoadRecommendationsService
import domain.RecommendationsByTypeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.NetworkStatus
import preferences.PreferencesStore

class LoadRecommendationsServiceUseCase(
    private val queuePlayerService: PlayerController,
    private val propertiesService: PreferencesStore,
    private val connectivityService: NetworkStatus,
    private val recommendationsByTypeProvider: RecommendationsByTypeProvider
): LoadRecommendationsService {

    @Suppress("unused")
    companion object

    private fun callRecommendations(
        recommendationType: RecommendationTypeEnum,
        scope: CoroutineScope
    ) {
        // The fetch runs in the caller's scope, so requestRecommendations returns before it ends.
        scope.launch {
            val recommendations = recommendationsByTypeProvider.fetchRecommendations(
                recommendationType = recommendationType,
                maxItems = 20
            )
            if (recommendations.status == Status.SUCCESS) {
                // Items that are not PlayableMedia are dropped. Null data replaces the queue with
                // an empty list.
                val playables = recommendations.data
                    ?.filterIsInstance<PlayableMedia>()
                    ?.toMutableList()
                    ?: mutableListOf()

                queuePlayerService.replaceQueue(playables)
            }

            // Runs whatever the status, undoing the setRepeat(true) made before the launch.
            queuePlayerService.setRepeat(false)
        }
    }

    private fun getDownloadOnlyState(): DownloadOnlyState = when {
        // Connectivity is checked first, so being offline gives NOT_CONNECTED whatever the stored
        // preference.
        !connectivityService.isConnected -> DownloadOnlyState.NOT_CONNECTED
        propertiesService.getBoolean("DOWNLOADS_ONLY", false) -> DownloadOnlyState.WAS_ON
        else -> DownloadOnlyState.WAS_OFF
    }

    private fun getRemainingSeconds(currentPosition: Long): Long {
        // Seconds are divided separately. For a duration of 200500ms and a position of 186000ms,
        // 200 - 186 = 14. A null duration counts as 0, so position 5000 gives -5.
        return queuePlayerService.getDuration().let { (it ?: 0L) / 1000 } -
                currentPosition / 1000
    }

    /**
     * Fetching needs 15 seconds or less left, continuous play allowed, a player that is not ready,
     * and an empty queue.
     */
    private fun shouldLoadRecommendations(currentPosition: Long) =
        getRemainingSeconds(currentPosition) <= 15 &&
                isContinuousPlaybackAllowed() &&
                !queuePlayerService.isReady() &&
                queuePlayerService.getQueueSnapshot().isEmpty()

    /**
     * Needs repeat mode 0, buffering, downloads-only off while connected, and continuous music
     * enabled, which defaults to true.
     */
    private fun isContinuousPlaybackAllowed() =
        queuePlayerService.getRepeatMode() == 0 &&
                queuePlayerService.isBuffering() &&
                getDownloadOnlyState() == DownloadOnlyState.WAS_OFF &&
                propertiesService.getBoolean("CONTINUOUS_MUSIC_ENABLED", true)

    /**
     * True only at exactly 0 whole seconds left with a non-empty queue. For example, 200999ms with
     * a duration of 200000ms gives 200 - 200 = 0.
     */
    private fun checkRecommendationsAvailable(currentPosition: Long) =
        when {
            getRemainingSeconds(currentPosition) == 0L &&
                    isContinuousPlaybackAllowed() &&
                    queuePlayerService.getQueueSnapshot().isNotEmpty() ->
                CommonResult.success(true)

            else -> CommonResult.success(false)
        }

    override fun requestRecommendations(
        currentPlaybackPosition: Long,
        recommendationType: RecommendationTypeEnum,
        coroutineScope: CoroutineScope
    ): CommonResult<Boolean> =
        if (shouldLoadRecommendations(currentPlaybackPosition)) {
            queuePlayerService.setRepeat(true)

            callRecommendations(
                recommendationType = recommendationType,
                scope = coroutineScope
            )

            // Starting a load reports false. Readiness shows up on later calls through
            // checkRecommendationsAvailable.
            CommonResult.success(false)
        } else {
            checkRecommendationsAvailable(currentPlaybackPosition)
        }
}
