/*
 * Keeps a background playback service in step with player state by turning each state change into
 * an intent action sent to the service, or into a stop request. Media that does not support a
 * player notification stops the service whatever the state. One intent, built once for the given
 * service class, is reused, and only its action changes between sends.
 */
package app.player.session

import android.content.Context
import android.content.Intent
import annotations.Keep2
import app.player2.PlayerController
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState
import logging.Logger2
import kotlin.reflect.KClass

@Keep2
class PlaybackNotificationManager(
    private val context: Context,
    private val loggerService: Logger2,
    backgroundServiceClass: KClass<out PlaybackService>,
    private val queuePlayerService: PlayerController,
) : PlayerStateListener {
    private val serviceIntent = Intent(context, backgroundServiceClass.java)

    private fun sendServiceAction(action: String) {
        // The shared intent's action is overwritten on every send, so it always carries the latest
        // action.
        serviceIntent.action = action
        try {
            context.startService(serviceIntent)
        } catch (e: IllegalStateException) {
            // Android can refuse to start a service while the app is in the background and throw
            // IllegalStateException; the error is logged and that action is dropped.
            loggerService.logError(e)
        }
    }

    private fun stopService() {
        context.stopService(serviceIntent)
    }

    override fun onPlayerStateChanged(event: PlayerState, media: PlayableMedia?) {
        // Null media skips this check and goes to the state mapping.
        if (media != null && !media.isPlayerNotificationSupported) {
            stopService()
        } else {
            when (event) {
                PlayerState.CONNECTING -> sendServiceAction("com.sydarix.qub.musique.player.action.CONNECTING")
                PlayerState.PLAYING -> sendServiceAction("com.sydarix.qub.musique.player.action.PLAY")
                PlayerState.PAUSED -> sendServiceAction("com.sydarix.qub.musique.player.action.PAUSE")
                // Queue changes and media info changes both just refresh the notification.
                PlayerState.QUEUE_CHANGED, PlayerState.MEDIA_INFO_CHANGED -> sendServiceAction(
                    "com.sydarix.qub.musique.player.action.UPDATE_NOTIFICATION"
                )
                PlayerState.STOPPED -> stopService()
                else -> {}
            }
        }
    }
}
