package errors

/**
 * A failure raised by a player, with the player it came from and that player's error code, as
 * error tracking reports them.
 */
open class PlayerException(
    val playerType: PlayerType,
    val errorCode: String?,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /** The players of the app, under the value tracking sends. */
    enum class PlayerType(val value: String) {
        JW_PLAYER("jwplayer"),
        BRIGHTCOVE("brightcove"),
    }
}
