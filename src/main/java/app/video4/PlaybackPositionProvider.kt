package app.video4

import app.player2.MediaPlayerControls

/**
 * Where the running player stands (ms), so a video screen built again resumes there; null when no
 * media plays.
 */
class PlaybackPositionProvider(private val playerControls: MediaPlayerControls) {
    fun getPosition(): Int? = playerControls.getPosition()?.toInt()
}
