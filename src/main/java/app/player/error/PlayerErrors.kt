package app.player.error

import com.brightcove.player.edge.CatalogError
import com.sydarix.videoplayer.exception.PlayerType
import errors.PlayerException

/**
 * An ad's failure in the given player, with the player's message and error code.
 */
fun Throwable.toAdPlayerError(playerType: PlayerType, message: String?, cause: Throwable, errorCode: String?) =
    PlayerException(playerType, errorCode, message ?: this.message, cause)

/**
 * A playback failure of the given player, with the player's message and error code.
 */
fun Throwable.toAppPlayerError(playerType: PlayerType, message: String?, cause: Throwable, errorCode: String?) =
    PlayerException(playerType, errorCode, message ?: this.message, cause)

/**
 * A catalog request's failure, as the given player reports it: the catalog gives a message and no code.
 */
fun CatalogError.toCatalogPlayerError(playerType: PlayerType) = PlayerException(playerType, null, message)
