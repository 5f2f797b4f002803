/*
 * Turns playback events from the player service into PlayerState notifications for a single
 * listener. setCurrentMedia registers this object as the service's event listener and either
 * stores the new video or, for the same media, reports a reconfiguration. Each event runs through
 * mapEventToState, which may call back into the service (start, seek, position and stop reports)
 * and records the result in prevPlayerState. The listener is told only when that state changes.
 * The started and reported flags make start and position reports happen at most once until the
 * view is destroyed.
 */
package app.player

import app.player.brightcove.BrightcovePlayerService
import app.player.brightcove.PlaybackEventListener
import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.videoplayer.brightcove.BrightcoveEventType

class BrightcoveVideoPlayer(
    private val brightcovePlayerService: BrightcovePlayerService,
) : MediaPlayer, PlaybackEventListener {

    private var listener: PlayerStateListener? = null

    /**
     * These guards mean onPositionChanged and onPlaybackStarted each reach the service at most
     * once, until resetState clears them.
     */
    private var reported = false
    private var started = false

    /**
     * setMuted is the only writer, and isCasting returns this value.
     */
    var pendingAutoplay = false
        private set

    private var currentVideo: VideoDto? = null

    /**
     * seekPosition is the position captured when a seekbar drag starts, cleared once passed to
     * onSeekChanged. pausePosition is the position at the last pause, reported when the view is
     * destroyed.
     */
    private var seekPosition: Long? = null
    private var pausePosition: Long? = null

    private var castConnected = false

    private val seekable: Boolean = true

    /**
     * Starts as ERROR, so the first event notifies the listener unless it also maps to ERROR.
     */
    private var prevPlayerState: PlayerState? = PlayerState.ERROR

    override fun setCurrentMedia(uuid: PlayableMedia?) {
        // A null media against a null current video counts as the same media.
        val newMediaUuid: Boolean = uuid?.uuid != currentVideo?.uuid
        attachListener()

        if (newMediaUuid) {
            setVideo(uuid)
        } else {
            reconfigureIfNeeded()
        }
    }

    private fun setVideo(media: PlayableMedia?) {
        currentVideo = media as? VideoDto
    }

    private fun reconfigureIfNeeded() {
        // For the same media, the listener hears RECONFIGURED_CURRENT_MEDIA only while the service
        // has a video view; otherwise nothing is sent.
        if ((brightcovePlayerService.getVideoView() != null)) {
            onPlaybackCompleted()
        }
    }

    private fun stopService() {
        brightcovePlayerService.stop()
    }

    private fun releaseService() {
        brightcovePlayerService.clearAnalyticsListener()
    }

    private fun attachListener() {
        brightcovePlayerService.setPlaybackEventListener(this)
    }

    override fun onPlaybackCompleted() {
        // Setting started here lets a later completion or view destruction report a position, and
        // stops the next DID_PLAY from calling onPlaybackStarted.
        if ((brightcovePlayerService.getVideoView() != null)) {
            started = true
            listener?.onPlayerStateChanged(PlayerState.RECONFIGURED_CURRENT_MEDIA, currentVideo)
        } else {
            listener?.onPlayerStateChanged(PlayerState.IDLE, currentVideo)
        }
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)
    }

    override fun getCurrentPosition(): Long? = brightcovePlayerService.getCurrentPosition()

    override fun getDuration(): Long? = brightcovePlayerService.getDuration()

    override fun getPlayerType(): PlayerMediaType = PlayerMediaType.VIDEO

    override fun getType(): String = "BrightcoveVideoPlayer"

    override fun getTypology(): TypologyEnum = TypologyEnum.VIDEO

    override fun isCasting(): Boolean = pendingAutoplay

    override fun addPlayerStateListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    override fun isPlaying(): Boolean = brightcovePlayerService.isPlaying()

    override fun isReady(): Boolean = seekable

    override fun setMuted(muted: Boolean) {
        pendingAutoplay = muted
    }

    override fun pause() {
        brightcovePlayerService.pause()
    }

    override fun play() {
        brightcovePlayerService.play()
    }

    override fun seekTo(position: Long) {
        brightcovePlayerService.seekTo(position)
    }

    override fun stop(force: Boolean) {
        if (force) {
            releaseService()
        }
    }

    override fun release() {
        // Do nothing
    }

    companion object {}

    override fun onPlayerEvent(type: BrightcoveEventType?, details: String?) {
        val prev = prevPlayerState
        val state = mapEventToState(type)
        // For example, two DID_PLAY events in a row: the first notifies PLAYING, and the second
        // maps PLAYING to PLAYING and is dropped.
        if (prev != state) {
            this.listener?.onPlayerStateChanged(state, currentVideo)
        }
    }

    private fun mapEventToState(type: BrightcoveEventType?): PlayerState {
        // While casting, every event except the end of the cast session is reported as idle
        if (castConnected && type != BrightcoveEventType.DID_CAST_SESSION_END) {
            // This early return skips recording prevPlayerState, so it keeps the state of the last
            // mapped event.
            return PlayerState.IDLE
        }
        return (when (type) {
            BrightcoveEventType.DID_PLAY -> {
                startPlayback()
                PlayerState.PLAYING
            }

            BrightcoveEventType.DID_PAUSE -> {
                val prev = prevPlayerState
                pausePosition = brightcovePlayerService.getCurrentPosition()
                if (prev != PlayerState.COMPLETED)
                    PlayerState.PAUSED // Stays COMPLETED once playback has finished
                else
                    prev
            }

            BrightcoveEventType.SEEKBAR_DRAGGING_START -> {
                seekPosition = brightcovePlayerService.getCurrentPosition()
                PlayerState.IDLE
            }

            BrightcoveEventType.DID_SEEK_TO -> {
                var prev = prevPlayerState
                if (prev != PlayerState.COMPLETED) {
                    val position = brightcovePlayerService.getCurrentPosition()
                    // Without a recorded drag start the seek is reported as starting from 0, so
                    // onSeekChanged is always called on this path.
                    seekIfPending(position, seekPosition ?: 0)
                    prev = when (isPlaying()) {
                        true -> PlayerState.PLAYING
                        false -> PlayerState.PAUSED
                    }
                }
                prev
            }

            BrightcoveEventType.BUFFERING_STARTED -> {
                PlayerState.CONNECTING
            }

            BrightcoveEventType.COMPLETED -> {
                // A pending drag is reported against the duration, and the duration is sent as the
                // position only if playback started and nothing was reported yet.
                seekIfPending(brightcovePlayerService.getDuration(), seekPosition)
                notifyCompleted()
                reportPosition(brightcovePlayerService.getDuration())
                PlayerState.COMPLETED
            }

            BrightcoveEventType.FRAGMENT_DESTROYED_VIEW -> {
                val position = pausePosition
                reportPosition(position)
                // The position is reported before resetState clears the flags; in the reverse
                // order started would be false and the report would be dropped.
                stopService()
                resetState()
                PlayerState.STOPPED
            }

            BrightcoveEventType.DID_CAST_SESSION_START -> {
                castConnected = true
                PlayerState.IDLE
            }

            BrightcoveEventType.DID_CAST_SESSION_END -> {
                castConnected = false
                // After DID_CAST_SESSION_START this returns IDLE, because the start event recorded
                // it.
                prevPlayerState ?: PlayerState.IDLE
            }

            else -> {
                PlayerState.ERROR
            }
        }).also {
            prevPlayerState = it
        }
    }

    private fun seekIfPending(position: Long?, seekPosition: Long?) {
        if (seekPosition != null) {
            // Clearing the field afterwards keeps one drag from being reported twice.
            brightcovePlayerService.onSeekChanged(position, seekPosition)
            this.seekPosition = null
        }
    }

    private fun notifyCompleted() {
        brightcovePlayerService.onPlaybackStopped()
    }

    private fun resetState() {
        reported = false
        started = false
        seekPosition = null
    }

    private fun reportPosition(position: Long?) {
        // For example, DID_PLAY, then COMPLETED, then FRAGMENT_DESTROYED_VIEW: only COMPLETED
        // reports, and it sends the duration.
        if (!reported && started) {
            brightcovePlayerService.onPositionChanged(position)
            reported = true
        }
    }

    private fun startPlayback() {
        if (!started) {
            brightcovePlayerService.onPlaybackStarted()
            started = true
        }
    }
}
