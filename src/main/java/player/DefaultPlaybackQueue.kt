package player

import app.player2.PlaybackQueue
import com.sydarix.qub.common.media.dto.PlayableMedia

/**
 * The queue state the player hands on: the playlist (shuffled in place on request), its repeat
 * mode and the loop range of the current item; the queue's duration is the sum of its items'
 * known durations.
 */
class DefaultPlaybackQueue : PlaybackQueue {
    private val playlist = mutableListOf<PlayableMedia>()
    private var repeatMode = 0
    private var loopRange: Pair<Long, Long>? = null

    override fun clearQueue() {
        playlist.clear()
        loopRange = null
    }

    override fun shuffle() = playlist.shuffle()

    override fun setLoopRange(startTrack: Long, duration: Long) {
        loopRange = startTrack to duration
    }

    override fun setPlaylist(playlist: List<PlayableMedia>) {
        this.playlist.clear()
        this.playlist.addAll(playlist)
    }

    override fun getQueueDuration(): Long = playlist.sumOf { it.duration ?: 0L }

    override fun setRepeatMode(repeatMode: Int) {
        this.repeatMode = repeatMode
    }
}
