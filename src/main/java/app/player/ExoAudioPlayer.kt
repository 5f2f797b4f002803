package app.player

import android.content.Context
import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * The audio engine: plays a podcast episode's file (AudioDto.fileUrl) or a radio stream's mount
 * (AudioStreamDto.mount) through ExoPlayer, and tells its listener the states playback goes
 * through. One instance serves one player type, PODCAST or RADIO_LIVE.
 */
class ExoAudioPlayer(
    private val context: Context,
    private val playerType: PlayerMediaType,
) : MediaPlayer, Player.Listener {

    private var listener: PlayerStateListener? = null

    private var player: SimpleExoPlayer? = null

    private var currentAudio: PlayableMedia? = null

    private var castEnabled = false

    override fun setCurrentMedia(media: PlayableMedia?) {
        // Built on first use, on the thread that plays (as the other ExoPlayer users build theirs).
        val exoPlayer = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.addListener(this)
            player = it
        }
        val state = exoPlayer.playbackState
        val sameMedia = media?.uuid == currentAudio?.uuid && (state == Player.STATE_BUFFERING || state == Player.STATE_READY)
        currentAudio = media
        if (sameMedia) {
            // The media it holds goes on where it is, as the video engines reconfigure theirs.
            listener?.onPlayerStateChanged(PlayerState.RECONFIGURED_CURRENT_MEDIA, media)
            return
        }
        listener?.onPlayerStateChanged(PlayerState.CONFIGURED_NEW_MEDIA, media)
        val url = (media as? AudioDto)?.fileUrl ?: (media as? AudioStreamDto)?.mount
        // Media without a URL fails in the player, which reports the error.
        exoPlayer.setMediaItem(MediaItem.fromUri(url.orEmpty()))
        exoPlayer.prepare()
    }

    override fun getCurrentPosition(): Long? = player?.currentPosition

    override fun getDuration(): Long? = player?.duration?.takeIf { it != C.TIME_UNSET }

    override fun getPlayerType(): PlayerMediaType = playerType

    // Registered under this key, so each type's instance keeps its own.
    override fun getType(): String = "ExoAudioPlayer.$playerType"

    override fun getTypology(): TypologyEnum =
        if (playerType == PlayerMediaType.RADIO_LIVE) TypologyEnum.AUDIO_STREAM else TypologyEnum.AUDIO

    override fun isCasting(): Boolean = castEnabled

    override fun addPlayerStateListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false

    override fun isReady(): Boolean = player != null

    override fun setMuted(muted: Boolean) {
        // As in the video engines: PlayerService passes the Chromecast feature's flag here.
        castEnabled = muted
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun stop(force: Boolean) {
        // Without force the media stays, so that play resumes it; with force the player drops it
        // and the next setCurrentMedia prepares anew.
        if (force) {
            player?.stop()
            listener?.onPlayerStateChanged(PlayerState.STOPPED, currentAudio)
        } else {
            pause()
        }
    }

    override fun release() {
        player?.removeListener(this)
        player?.release()
        player = null
        listener?.onPlayerStateChanged(PlayerState.RELEASED, currentAudio)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) listener?.onPlayerStateChanged(PlayerState.PLAYING, currentAudio)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (!playWhenReady) listener?.onPlayerStateChanged(PlayerState.PAUSED, currentAudio)
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> listener?.onPlayerStateChanged(PlayerState.CONNECTING, currentAudio)
            Player.STATE_ENDED -> listener?.onPlayerStateChanged(PlayerState.COMPLETED, currentAudio)
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        listener?.onPlayerStateChanged(PlayerState.ERROR, currentAudio)
    }
}
