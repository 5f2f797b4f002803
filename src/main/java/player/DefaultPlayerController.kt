package player

import app.player2.MediaPlayerControls
import app.player2.PlaybackQueue
import app.player2.PlayerController
import app.player2.PlayerStateListener
import app.tracking.PlaybackTracker
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState

/**
 * The play queue: holds the playlist and its current item, plays that item through the media
 * controls, moves along the queue by its repeat mode, and passes every player state on to its
 * listeners.
 */
class DefaultPlayerController(
    private val controls: MediaPlayerControls,
    private val tracker: PlaybackTracker,
    private val queue: PlaybackQueue,
) : PlayerController, PlayerStateListener {

    private val playlist = mutableListOf<PlayableMedia>()
    private var index = -1
    private var loaded: PlayableMedia? = null
    private var repeatMode = REPEAT_OFF
    private var shuffling = false
    private var lastState: PlayerState? = null
    private var recommendations: List<PlayableMedia> = emptyList()
    private val listeners = LinkedHashSet<PlayerStateListener>()

    init {
        controls.addPlayerStateListener(this)
    }

    override fun onPlayerStateChanged(state: PlayerState, item: PlayableMedia?) {
        lastState = state
        when (state) {
            PlayerState.PAUSED -> tracker.onPause(controls.getPosition())
            PlayerState.COMPLETED -> {
                tracker.onTrackEnded(item)
                if (repeatMode == REPEAT_ONE) restart() else if (!isAtEnd() || repeatMode == REPEAT_ALL) skipNext()
            }
            else -> Unit
        }
        listeners.toList().forEach { it.onPlayerStateChanged(state, item) }
    }

    override val nextTrack: PlayableMedia?
        get() = playlist.getOrNull(index + 1) ?: playlist.firstOrNull()?.takeIf { repeatMode == REPEAT_ALL }

    override val recommendedTracks: List<PlayableMedia>
        get() = recommendations

    // Casting is offered while one of the players can cast.
    override val isCastAvailable: Boolean
        get() = PlayerMediaType.entries.any { controls.isSupported(it) }

    override fun getCurrentTrack(): PlayableMedia? = playlist.getOrNull(index)

    override fun getCurrentMedia(): PlayableMedia? = getCurrentTrack()

    override fun resume() {
        val current = getCurrentTrack() ?: return
        if (loaded != current) load(current)
        controls.play()
    }

    override fun restart() {
        controls.seekTo(0)
        resume()
    }

    override fun pause() = controls.pause()

    override fun stop(isStopped: Boolean) {
        controls.stop(isStopped)
        if (isStopped) loaded = null
    }

    override fun togglePlayPause() {
        if (controls.isPlaying()) pause() else resume()
    }

    override fun setPlaylist(playables: List<PlayableMedia>, source: String?) {
        playlist.clear()
        playlist.addAll(playables)
        index = playables.indexOfFirst { it.uuid == source }.takeIf { it >= 0 } ?: if (playables.isEmpty()) -1 else 0
        queue.setPlaylist(playables)
        if (shuffling) shuffle()
    }

    override fun setSource(source: String?) {
        val position = playlist.indexOfFirst { it.uuid == source }
        if (position >= 0) {
            index = position
            load(playlist[position])
        }
    }

    /** Keeps the current item current when it is still in the new list. */
    override fun setQueue(list: List<PlayableMedia>) {
        val current = getCurrentTrack()
        playlist.clear()
        playlist.addAll(list)
        index = list.indexOfFirst { it.uuid == current?.uuid }.takeIf { it >= 0 } ?: if (list.isEmpty()) -1 else 0
        queue.setPlaylist(list)
    }

    override fun replaceQueue(tracks: List<PlayableMedia>) {
        recommendations = tracks
        setQueue(listOfNotNull(getCurrentTrack()) + tracks)
    }

    override fun notifyRecommendationsLoaded() {
        recommendations = emptyList()
    }

    override fun containsTracks(mediaTrackList: List<PlayableMedia>): Boolean =
        mediaTrackList.isNotEmpty() && mediaTrackList.all { track -> playlist.any { it.uuid == track.uuid } }

    override fun appendTracks(addMediaTrackList: List<PlayableMedia>): Boolean {
        if (addMediaTrackList.isEmpty()) return false
        if (index < 0) index = playlist.size
        playlist.addAll(addMediaTrackList)
        return true
    }

    /** Inserts right after the current item, so the tracks play next. */
    override fun insertTracks(addMediaTrackList: List<PlayableMedia>): Boolean {
        if (addMediaTrackList.isEmpty()) return false
        playlist.addAll(index + 1, addMediaTrackList)
        if (index < 0) index = 0
        return true
    }

    override fun getQueue(): List<PlayableMedia>? = playlist.toList().takeIf { it.isNotEmpty() }

    override fun getQueueSnapshot(): List<PlayableMedia> = playlist.toList()

    override fun clearPlaylist() = reset()

    override fun reset() {
        playlist.clear()
        index = -1
        loaded = null
        recommendations = emptyList()
        queue.clearQueue()
    }

    override fun release() = controls.release()

    override fun prepareNext() {
        // Skipping leaves the repeat of a single item.
        if (repeatMode == REPEAT_ONE) setRepeatMode(REPEAT_OFF)
    }

    override fun skipNext() {
        val next = when {
            index + 1 < playlist.size -> index + 1
            repeatMode == REPEAT_ALL && playlist.isNotEmpty() -> 0
            else -> return
        }
        moveTo(next)
    }

    override fun skipPrevious() {
        if (index > 0) moveTo(index - 1) else restart()
    }

    override fun playPrevious() = skipPrevious()

    override fun isAtEnd(): Boolean = index >= playlist.size - 1

    override fun getRepeatMode(): Int = repeatMode

    override fun toggleRepeatMode() = setRepeatMode((repeatMode + 1) % 3)

    override fun setRepeat(repeat: Boolean) = setRepeatMode(if (repeat) REPEAT_ALL else REPEAT_OFF)

    override fun isShuffling(): Boolean = shuffling

    override fun setShuffle(shuffling: Boolean) {
        this.shuffling = shuffling
        if (shuffling) shuffle()
    }

    /** The current item moves to the front; the others follow in random order. */
    override fun shuffle() {
        val current = getCurrentTrack()
        val others = playlist.filter { it !== current }.shuffled()
        playlist.clear()
        playlist.addAll(listOfNotNull(current) + others)
        index = if (playlist.isEmpty()) -1 else 0
        queue.shuffle()
    }

    override fun refreshMetadata() {
        val current = getCurrentTrack()
        listeners.toList().forEach { it.onPlayerStateChanged(PlayerState.MEDIA_INFO_CHANGED, current) }
    }

    override fun addListener(listener: PlayerStateListener) {
        listeners.add(listener)
    }

    override fun getDuration(): Long? = controls.getDuration()

    override fun getPosition(): Long? = controls.getPosition()

    override fun seekTo(positionMs: Long) = controls.seekTo(positionMs)

    override fun rewind() = controls.seekTo(maxOf(0L, (getPosition() ?: 0L) - SEEK_STEP_MS))

    override fun fastForward() {
        val target = (getPosition() ?: 0L) + SEEK_STEP_MS
        controls.seekTo(getDuration()?.let { minOf(it, target) } ?: target)
    }

    override fun isPlaying(): Boolean = controls.isPlaying()

    override fun isReady(): Boolean = loaded != null

    override fun isBuffering(): Boolean = lastState == PlayerState.CONNECTING

    private fun moveTo(position: Int) {
        index = position
        load(playlist[position])
        controls.play()
    }

    private fun load(media: PlayableMedia) {
        loaded = media
        controls.setCurrentMedia(media)
        tracker.onTrackChanged(media)
    }

    private fun setRepeatMode(mode: Int) {
        repeatMode = mode
        queue.setRepeatMode(mode)
    }

    companion object {
        /** Repeat modes: off, the current item, the whole queue. */
        const val REPEAT_OFF = 0
        const val REPEAT_ONE = 1
        const val REPEAT_ALL = 2
        private const val SEEK_STEP_MS = 10_000L
    }
}
