/*
 * Callbacks for playback analytics: position, seek, start and stop.
 */
package app.player.brightcove

interface AnalyticsListener2 {
    fun onPositionChanged(currentPosition: Long?)
    fun onSeekChanged(newSeekPosition: Long?, oldSeekPosition: Long?)
    fun onPlaybackStarted()
    fun onPlaybackStopped()
}
