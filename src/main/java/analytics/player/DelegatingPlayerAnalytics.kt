/*
 * Forwards each playback callback to an audio or a video tracker, chosen by the runtime type of
 * the track last passed to onTrackChanged. Selection ignores the track argument of the forwarded
 * call, so every call follows the stored track. Until a track is set, or when it is neither
 * AudioDto nor VideoDto, the forwarded calls are dropped; only onPlaybackAnalytics always reaches
 * both trackers.
 */
package analytics.player

import app.tracking.PlaybackTracker
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.VideoDto

class DelegatingPlayerAnalytics(
    private val audioPlayerAnalytics: PlaybackTracker,
    private val videoPlayerAnalytics: PlaybackTracker
) : PlaybackTracker {

    // Track the current track to determine which analytics to use
    private var currentTrack: PlayableMedia? = null

    /**
     * Returns null for a null track or for any type other than AudioDto and VideoDto.
     */
    private fun selectDelegate(): PlaybackTracker? {
        return when (currentTrack) {
            is AudioDto -> audioPlayerAnalytics
            is VideoDto -> videoPlayerAnalytics
            else -> null
        }
    }

    override fun onTrackLoaded(mediaTrackDto: PlayableMedia) {
        selectDelegate()?.onTrackLoaded(mediaTrackDto)
    }

    override fun onTrackPositionChanged(mediaTrackDto: PlayableMedia, currentPosition: Long?) {
        selectDelegate()?.onTrackPositionChanged(mediaTrackDto, currentPosition)
    }

    override fun onPlaybackAnalytics(dto: AnalyticsDto?) {
        // Sent to both, so each delegate receives the dto whatever the current track is.
        audioPlayerAnalytics.onPlaybackAnalytics(dto)
        videoPlayerAnalytics.onPlaybackAnalytics(dto)
    }

    override fun onTrackEnded(mediaTrackDto: PlayableMedia?) {
        selectDelegate()?.onTrackEnded(mediaTrackDto)
    }

    override fun onTrackPlayed(mediaTrackDto: PlayableMedia?, position: Long) {
        selectDelegate()?.onTrackPlayed(mediaTrackDto, position)
    }

    override fun onSeek(currentPosition: Long?) {
        selectDelegate()?.onSeek(currentPosition)
    }

    override fun onBuffering(mediaTrackDto: PlayableMedia, position: Long, duration: Long) {
        selectDelegate()?.onBuffering(mediaTrackDto, position, duration)
    }

    override fun onProgress(
        mediaTrackDto: PlayableMedia,
        position: Long,
        percentage: Int,
        duration: Long,
        currentPosition: Long
    ) {
        selectDelegate()?.onProgress(mediaTrackDto, position, percentage, duration, currentPosition)
    }

    override fun onPause(currentPosition: Long?) {
        selectDelegate()?.onPause(currentPosition)
    }

    override fun onTrackChanged(mediaTrackDto: PlayableMedia?) {
        // The track is stored before selecting, so the delegate matching the new track receives
        // the change; the previous delegate is not told.
        currentTrack = mediaTrackDto
        selectDelegate()?.onTrackChanged(mediaTrackDto)
    }

    override fun reset() {
        // Only the delegate for the current track is reset; the other one is left as it is.
        selectDelegate()?.reset()
    }
}
