package errors

import com.sydarix.videoplayer.exception.PlayerType

/**
 * A failure raised by a player, with the player it came from and that player's error code, as
 * error tracking reports them.
 */
open class PlayerException(
    val playerType: PlayerType,
    val errorCode: String?,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
