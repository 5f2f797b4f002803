package app.video4

/**
 * What the player's error view asks of its screen: play again, or load the content again.
 */
interface PlayerEventListener {
    fun onRetry()
    fun onReload()
}
