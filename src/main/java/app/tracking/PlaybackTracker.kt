/*
 * Declares the callbacks a player reports during playback: load, change, play, position,
 * buffering, progress, seek, pause and end of a track, plus analytics data and reset. Positions
 * and durations are Long, except progressMs, which is Int.
 */
package app.tracking

import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.PlayableMedia

interface PlaybackTracker {
    fun onBuffering(mediaTrackDto: PlayableMedia, offsetMs: Long, bufferMs: Long)
    fun onTrackLoaded(mediaTrackDto: PlayableMedia)
    fun onTrackPlayed(mediaTrackDto: PlayableMedia?, currentPosition: Long)
    fun onPlaybackAnalytics(analyticsDto: AnalyticsDto?)
    /**
     * Change, play and end accept a null track; position, buffering, load and progress require
     * one.
     */
    fun onTrackChanged(mediaTrackDto: PlayableMedia?)
    fun onTrackPositionChanged(mediaTrackDto: PlayableMedia, offsetMs: Long?)
    fun onTrackEnded(mediaTrackDto: PlayableMedia?)
    fun onProgress(mediaTrackDto: PlayableMedia, offsetMs: Long, progressMs: Int, durationMs: Long, bufferMs: Long)
    /**
     * Seek and pause take no track, only a nullable position.
     */
    fun onSeek(currentPosition: Long?)
    fun onPause(currentPosition: Long?)
    fun reset()
}
