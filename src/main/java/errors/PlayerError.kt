package errors

import com.sydarix.videoplayer.exception.PlayerType

/**
 * The errors a player reports of its own events, by kind.
 */
object PlayerError {
    object AdError {
        /** An ad failed to play; the player gives its code and message. */
        class Playback(playerType: PlayerType, errorCode: String?, message: String?) :
            PlayerException(playerType, errorCode, message)
    }
}
