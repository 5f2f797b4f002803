package app.socket

import android.media.AudioFocusRequest
import android.media.AudioManager
import app.feature.ChromecastFeature
import app.player2.MediaPlayer
import app.player2.MediaPlayerControls
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import features.FeatureChecker
import logging.Logger2

/**
 * A service that manages media playback across multiple MediaPlayer implementations.
 * Handles automatic player selection based on media type and provides a unified interface
 * for media control operations.
 *
 * @property loggerService Service for logging operations and errors
 * @property featureFlagService Service for checking feature flags
 */
class PlayerService(
    players: List<MediaPlayer>?,
    private val loggerService: Logger2,
    private val featureFlagService: FeatureChecker,
    private val audioManager: AudioManager,
    private val audioFocusRequest: AudioFocusRequest,
) : MediaPlayerControls {

    /**
     * Map of player types to their corresponding MediaPlayer implementations
     */
    private val playersByType = HashMap<String, MediaPlayer>()

    /**
     * Currently active media player instance
     */
    private var activePlayer: MediaPlayer? = null

    /**
     * Listener for player state changes
     */
    private var eventListener: PlayerStateListener? = null

    init {
        // Players with a null type are neither registered nor muted.
        players?.forEach { player ->
            player.getType()?.let { type ->
                registerPlayer(type, player)

                // Mute state is taken from the Chromecast flag for the player's typology only
                // once, at construction.
                configureFlags(player)
            }
        }
    }

    /**
     * Finds a player instance matching the specified media type
     * @param playerMediaType The type of player to find
     * @return The matching MediaPlayer instance or null if not found
     */
    private fun findPlayerByType(playerMediaType: PlayerMediaType): MediaPlayer? {
        // Matches on playerType, not the registration key; if several players share a type,
        // HashMap iteration order decides which one is returned.
        return playersByType.values.firstOrNull { it.getPlayerType() == playerMediaType }
    }

    /**
     * Prepares and configures the player for playback
     * @param mediaTrack Media to be played
     * @param player Player instance to configure
     */
    private fun preparePlayer(mediaTrack: PlayableMedia, player: MediaPlayer?) {
        // When no player matches, the previous activePlayer is kept and receives the new media.
        if (player != null && activePlayer != player) activePlayer = player

        eventListener?.let {
            // The listener is attached on every media change, not when it is set.
            activePlayer?.addPlayerStateListener(it)
        }

        activePlayer?.setCurrentMedia(mediaTrack)
    }

    private fun configureFlags(player: MediaPlayer) {
        val featureFlag = ChromecastFeature(player.getTypology())

        val isChromecastFeatureEnabled = featureFlagService.isFeatureEnabled(featureFlag)

        player.setMuted(isChromecastFeatureEnabled)
    }

    override fun getDuration(): Long? = activePlayer?.getDuration()

    override fun release() {
        activePlayer?.release()
    }

    override fun getPosition(): Long? = activePlayer?.getCurrentPosition()

    /**
     * Sets the current media for playback.
     * Automatically selects or switches to appropriate player based on media type.
     *
     * @param mediaTrack Media to be played
     */
    override fun setCurrentMedia(mediaTrack: PlayableMedia) {
        try {
            // Unsupported media types throw here and are logged below, with activePlayer left
            // unchanged.
            val playerToUse = when (mediaTrack) {
                is AudioDto -> findPlayerByType(PlayerMediaType.PODCAST)
                is VideoStreamDto -> findPlayerByType(PlayerMediaType.VIDEO_STREAM)
                is VideoDto -> findPlayerByType(PlayerMediaType.VIDEO)
                is AudioStreamDto -> findPlayerByType(PlayerMediaType.RADIO_LIVE)
                else -> error(
                    "PlayerService not supported mediaType of type: ${mediaTrack::class.simpleName}"
                )
            }.also { preparePlayer(mediaTrack, it) }

            // Audio focus is requested only when the selected player reports ready.
            if (playerToUse?.isReady() == true) {
                audioManager.requestAudioFocus(audioFocusRequest)
            }
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "An error occurred while configuring player")
        }
    }

    override fun setPosition(position: Long) {
        activePlayer?.setPosition(position)
    }

    override fun isSupported(playerMediaType: PlayerMediaType): Boolean {
        // True only when a player of that type is currently casting, not merely registered.
        return playersByType.values
            .any { it.isCasting() && it.getPlayerType() == playerMediaType }
    }

    override fun addPlayerStateListener(listener: PlayerStateListener) {
        // Replaces any earlier listener; it reaches a player only on the next setCurrentMedia.
        this.eventListener = listener
    }


    /**
     * Checks if media is currently playing
     *
     * @return true if media is playing
     */
    override fun isPlaying() = activePlayer?.isPlaying() ?: false

    /**
     * Registers a player instance for a specific type
     * @param playerType Type identifier for the player
     * @param player MediaPlayer instance to register
     */
    fun registerPlayer(playerType: String, player: MediaPlayer) {
        // Registering the same key again replaces the earlier player.
        playersByType[playerType] = player
    }

    override fun pause() {
        if (activePlayer?.isReady() == true) {
            // Focus is abandoned only when the player reports ready, matching the condition under
            // which it was requested.
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        }
        activePlayer?.pause()
    }

    override fun play() {
        activePlayer?.play()
    }

    override fun seekTo(position: Long) {
        activePlayer?.seekTo(position)
    }

    override fun stop(reset: Boolean) {
        if (activePlayer?.isReady() == true) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        }
        activePlayer?.stop(reset)
    }
}
