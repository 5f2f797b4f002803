/*
 * Routes media session transport commands to the shared player view model and ignores each command
 * until the app configuration has loaded.
 */
package app.player.session

import android.support.v4.media.session.MediaSessionCompat
import app.config2.AppConfigSource
import app.player.PlayerSharedViewModel
import annotations.Keep2

@Keep2
class PlaybackSessionCallback(
    private val playerController: PlayerSharedViewModel,
    private val configService: AppConfigSource,
) : MediaSessionCompat.Callback() {

    override fun onPlay() {
        if (configService.isLoaded) playerController.play()
    }

    override fun onPause() {
        // Pause is routed to togglePlayPause, so its effect depends on the view model's current
        // state.
        if (configService.isLoaded) playerController.togglePlayPause()
    }

    override fun onSkipToNext() {
        if (configService.isLoaded) playerController.skipNext()
    }

    override fun onSkipToPrevious() {
        if (configService.isLoaded) playerController.skipPrevious()
    }
}
