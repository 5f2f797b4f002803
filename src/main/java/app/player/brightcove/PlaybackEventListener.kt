/*
 * Callbacks for playback completion and for named Brightcove player events.
 */
package app.player.brightcove

import com.sydarix.videoplayer.brightcove.BrightcoveEventType

interface PlaybackEventListener {
    fun onPlaybackCompleted()
    fun onPlayerEvent(eventType: BrightcoveEventType?, eventName: String?)
}
