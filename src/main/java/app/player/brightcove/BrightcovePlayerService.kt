package app.player.brightcove

import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import player.VideoPlayerParams

/**
 * Plays Brightcove videos in the video view attached to it, reports its playback events to one
 * listener and its analytics (as an AnalyticsListener2 itself) to another.
 */
interface BrightcovePlayerService : AnalyticsListener2 {
    fun isAutoPlay(): Boolean
    fun setPlaybackEventListener(listener: PlaybackEventListener)
    fun setAnalyticsListener(analyticsListener: AnalyticsListener2)
    fun clearAnalyticsListener()
    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun getCurrentPosition(): Long?
    fun getDuration(): Long?
    fun isPlaying(): Boolean
    fun stop()
    fun playVideo(video: Video)
    fun setVideoPlayerParams(videoPlayerParams: VideoPlayerParams)
    fun getVideoView(): BaseVideoView?
    fun attachVideoView(videoView: BaseVideoView?, autoPlay: Boolean, seekPositionPercent: Double?)
}
