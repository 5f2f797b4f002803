/*
 * Tracks whether the player is playing and signals listeners when that changes. bindLifecycle
 * observes the shared view model's playing LiveData through a SwitchObserver, which updates the
 * private flag and emits on a shared flow that keeps no replay. isContentPlayable combines that
 * flag with the queue's current track, so collectors re-query it on each signal.
 */
package app.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import annotations.Keep2
import app.player2.ContentPlaybackController
import app.player2.PlayerController
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import player.ui3.SwitchObserver

@Keep2
class PlayingStateService(private val playerSharedViewModel: PlayerSharedViewModel, private val queuePlayerService: PlayerController) : ContentPlaybackController {

    private var playing = false


    private val playingStateFlow = MutableSharedFlow<Boolean>()

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        playerSharedViewModel.isPlayingLiveData.observe(lifecycleOwner, SwitchObserver(1, lifecycleOwner, this))
    }

    override fun isContentPlayable(contentDto: ContentDto?): Boolean {
        // True only when the content is playable media, its contentId equals that of the queue's
        // current track, and playback is on; null content, or a current track that is not
        // ContentDto, gives false unless the id is null.
        return contentDto is PlayableMedia
                && (queuePlayerService.getCurrentTrack() as? ContentDto)?.contentId == contentDto.contentId
                && playing
    }

    override fun observePlayable(): SharedFlow<Boolean> = playingStateFlow.asSharedFlow()

    companion object {
        // The body of SwitchObserver kind 1, which bindLifecycle observes the playing state with.
        @JvmStatic
        fun onPlayingStateChanged(lifecycleOwner: LifecycleOwner, service: PlayingStateService, isPlayingEvent: Boolean) {
            with(service) {
            lifecycleOwner.lifecycleScope.launch {
                // A change of the playing state is stored before it is signalled, so a collector
                // that calls isContentPlayable reads the new value
                if (isPlayingEvent != playing) {
                    // Repeated equal events, for example true followed by true, change nothing and
                    // emit nothing.
                    playing = isPlayingEvent
                    // The emitted value is always true; it only marks that a change happened, and
                    // a listener that is not collecting at that moment misses it.
                    playingStateFlow.emit(true)
                }
            }
            }
        }
    }
}
