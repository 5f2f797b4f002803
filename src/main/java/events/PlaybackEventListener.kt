package events

/**
 * The OTT VOD player's parent screen implements this; the player tells it when playback can't go
 * on.
 */
interface PlaybackEventListener {
    fun onFinished()
}
