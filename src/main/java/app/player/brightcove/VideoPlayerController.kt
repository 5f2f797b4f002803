/*
 * Wraps a Brightcove BaseVideoView. attachVideoView stores the view and its options and subscribes
 * handlers to the view's event emitter. Play, pause and seek calls are forwarded to the view.
 * Emitter events are turned into BrightcoveEventType values and passed to the
 * PlaybackEventListener, while analytics callbacks go unchanged to the AnalyticsListener2. A flag
 * switched by the fragment resume and pause events decides whether a play event is reported or the
 * view is paused instead. Every view call is null-safe, so attachVideoView must come before
 * playVideo or the calls do nothing.
 */
package app.player.brightcove

import app.ads.ima.AdsRequestSource
import cast.CastService
import cast.CastServiceListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.sydarix.videoplayer.brightcove.BrightcoveEventType
import player.VideoPlayerParams
import player.applyVideoAdStatus
import player.progressToPosition

class VideoPlayerController(
    private val adProvider: AdsRequestSource<List<AdsRequest>>,
    private val castService: CastService
) : BrightcovePlayerService, CastServiceListener {

    /**
     * Null until attachVideoView; every use goes through ?., so calls made before then are
     * silently ignored.
     */
    private var videoView: BaseVideoView? = null
    private var autoPlay: Boolean = false;
    private var videoPlayerParams: VideoPlayerParams? = null
    /**
     * Turned into a seek target by progressToPosition against the video's duration in applyVideo;
     * null counts as 0.0.
     */
    private var seekPositionPercent: Double? = null
    private var playbackEventListener: PlaybackEventListener? = null
    private var analyticsListener: AnalyticsListener2? = null
    /**
     * Reset to false by each attachVideoView, set true by fragmentResumed and false by
     * fragmentPaused; while false, a didPlay event pauses the view instead of being dispatched.
     */
    private var playbackEventsEnabled = false
    /**
     * Token returned by eventEmitter.on, kept so the previous adsRequestForVideo listener can be
     * removed before a new one is added; otherwise each playVideo would add another responder.
     */
    private var adsRequestListenerToken: Int? = null

    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    /**
     * Setting a listener also registers this controller with the cast service, so cast callbacks
     * such as onCastSessionEnded start arriving.
     */
    override fun setPlaybackEventListener(listener: PlaybackEventListener) {
        playbackEventListener = listener
        registerCastService()
    }

    /**
     * Drops the playback listener and stops listening for cast events; later player events reach
     * no one until a new listener is set.
     */
    override fun onCastSessionEnded() {
        playbackEventListener = null
        unregisterCastService()
    }


    /**
     * The four analytics callbacks only relay to the current analytics listener and are dropped
     * when none is set.
     */
    override fun onPositionChanged(currentPosition: Long?) {
        analyticsListener?.onPositionChanged(currentPosition)
    }

    override fun onSeekChanged(newSeekPosition: Long?, oldSeekPosition: Long?) {
        analyticsListener?.onSeekChanged(newSeekPosition, oldSeekPosition)
    }

    override fun onPlaybackStarted() {
        analyticsListener?.onPlaybackStarted()
    }

    override fun onPlaybackStopped() {
        analyticsListener?.onPlaybackStopped()
    }

    override fun setAnalyticsListener(analyticsListener: AnalyticsListener2) {
        this.analyticsListener = analyticsListener
    }

    override fun clearAnalyticsListener() {
        analyticsListener = null
    }

    override fun play() {
        videoView?.start()
    }

    override fun pause() {
        videoView?.pause()
    }

    override fun seekTo(position: Long) {
        // The view takes an Int, so the Long position is narrowed with toInt.
        videoView?.seekTo(position.toInt())
    }

    override fun getCurrentPosition(): Long? {
        // Null when no view is attached, as is getDuration.
        return videoView?.currentPosition?.toLong()
    }

    override fun getDuration(): Long? {
        return videoView?.duration?.toLong()
    }

    override fun isPlaying(): Boolean {
        return videoView?.isPlaying ?: false
    }

    override fun stop() {
        videoView?.stopPlayback()
    }

    override fun playVideo(video: Video) {
        // The comparison with true treats null params or a null flag as no ads.
        if (videoPlayerParams?.shouldShowAds == true) {
            requestAdsForVideo(video)
        }
        // The ad listener is registered before the video is added and before any auto start.
        applyVideo(video)

        // With a playback listener set, the listener is told the video is in place. The view
        // starts when autoPlay is on, with or without a listener.
        when {
            playbackEventListener != null -> {
                playbackEventListener?.onPlaybackCompleted()
                if (isAutoPlay()) videoView?.start()
            }

            isAutoPlay() -> {
                videoView?.start()
            }

            else -> {
                // no op
            }
        }
    }

    override fun setVideoPlayerParams(videoPlayerParams: VideoPlayerParams) {
        this.videoPlayerParams = videoPlayerParams
    }

    /**
     * Adds the video to the view, then seeks to the stored seek fraction. Only a positive result
     * seeks, so a null or zero fraction leaves playback where the view places it.
     */
    private fun applyVideo(video: Video) {
        videoView?.add(video)

        val seekPosition = progressToPosition(seekPositionPercent ?: 0.0, video.duration)

        if (seekPosition > 0) {
            videoView?.seekTo(seekPosition)
        }
    }

    override fun getVideoView(): BaseVideoView? = videoView

    /**
     * Replaces any earlier ad request listener with one bound to this video. If no view is
     * attached, the token becomes null and nothing is registered.
     */
    private fun requestAdsForVideo(video: Video) {
        adsRequestListenerToken?.let { videoView?.eventEmitter?.off("adsRequestForVideo", it) }
        adsRequestListenerToken = videoView?.eventEmitter?.on(
            "adsRequestForVideo",
            EventListener { event -> onVideoStarted(video, event) }
        )
    }

    /**
     * Listeners are only added here and never removed, so attaching the same view again adds a
     * second copy of every handler.
     */
    override fun attachVideoView(
        videoView: BaseVideoView?,
        autoPlay: Boolean,
        seekPositionPercent: Double?,
    ) {
        this.videoView = videoView
        this.autoPlay = autoPlay
        // Play events stay suppressed until the next fragmentResumed event, so a didPlay that
        // arrives before it pauses the view.
        this.playbackEventsEnabled = false;
        this.seekPositionPercent = seekPositionPercent

        this.videoView?.eventEmitter?.on("bufferingStarted", bufferingStartedListener())
        this.videoView?.eventEmitter?.on("completed", completedListener())
        this.videoView?.eventEmitter?.on("error", errorListener())
        this.videoView?.eventEmitter?.on("didPause", pauseListener())
        this.videoView?.eventEmitter?.on("didPlay", playListener())
        this.videoView?.eventEmitter?.on("didSeekTo", seekToListener())
        this.videoView?.eventEmitter?.on(
            "seekbarDraggingStart",
            seekbarDraggingListener()
        )
        this.videoView?.eventEmitter?.on(
            "fragmentDestroyedView",
            fragmentDestroyedListener()
        )
        this.videoView?.eventEmitter?.on(
            "fragmentResumed",
            fragmentResumedListener()
        )
        this.videoView?.eventEmitter?.on(
            "fragmentPaused",
            fragmentPausedListener()
        )
    }

    /**
     * Each factory wraps one of the lambda properties below in an EventListener, creating a new
     * wrapper on each call.
     */
    private fun bufferingStartedListener(): EventListener {
        return EventListener(onBufferingStarted)
    }

    private fun completedListener(): EventListener {
        return EventListener(onCompleted)
    }

    private fun pauseListener(): EventListener {
        return EventListener(handlePauseEvent)
    }

    private fun playListener(): EventListener {
        return EventListener(handlePlayEvent)
    }

    private fun seekToListener(): EventListener {
        return EventListener(handleSeekToEvent)
    }

    private fun errorListener(): EventListener {
        return EventListener(handleErrorEvent)
    }

    private fun fragmentDestroyedListener(): EventListener {
        return EventListener(handleFragmentDestroyedEvent)
    }

    private fun fragmentResumedListener(): EventListener {
        return EventListener(enablePlaybackEvents)
    }

    private fun fragmentPausedListener(): EventListener {
        return EventListener(disablePlaybackEvents)
    }

    private fun seekbarDraggingListener(): EventListener {
        return EventListener(handleSeekbarDragStart)
    }

    private fun unregisterCastService() {
        castService.removeCastListener(this)
    }

    /**
     * Example: after fragmentResumed, didPlay reaches the listener as DID_PLAY. Before it, or
     * after fragmentPaused, the view is paused and nothing is dispatched.
     */
    private fun dispatchPlay(type: BrightcoveEventType, event: Event?) {
        if (playbackEventsEnabled) {
            dispatchEvent(type, event)
        } else {
            pause()
        }
    }
    /**
     * Passes the event's type string along with the mapped type; with no playback listener, the
     * event is dropped.
     */
    private fun dispatchEvent(type: BrightcoveEventType, event: Event?) {
        playbackEventListener?.onPlayerEvent(type, event?.type)
    }

    private fun registerCastService() {
        castService.addCastListener(this)
    }

    private val disablePlaybackEvents = { _: Event ->
        setPlaybackEventsEnabled(false)
    }

    private val enablePlaybackEvents = { _: Event ->
        setPlaybackEventsEnabled(true)
    }

    private fun setPlaybackEventsEnabled(enabled : Boolean) {
        playbackEventsEnabled = enabled
    }

    private val handleFragmentDestroyedEvent = { event: Event ->
        dispatchEvent(BrightcoveEventType.FRAGMENT_DESTROYED_VIEW, event)
    }

    private val handleErrorEvent = { event: Event ->
        dispatchEvent(BrightcoveEventType.ERROR, event)
    }

    private val handleSeekToEvent = { event: Event ->
        dispatchEvent(BrightcoveEventType.DID_SEEK_TO, event)
    }

    private val handlePauseEvent = { event: Event ->
        dispatchEvent(BrightcoveEventType.DID_PAUSE, event)
    }

    private val handlePlayEvent = { event: Event ->
        dispatchPlay(BrightcoveEventType.DID_PLAY, event)
    }

    private val handleSeekbarDragStart = { event: Event ->
        dispatchEvent(BrightcoveEventType.SEEKBAR_DRAGGING_START, event)
    }

    private val onBufferingStarted = { event: Event ->
        dispatchEvent(BrightcoveEventType.BUFFERING_STARTED, event)
    }

    private val onCompleted : (Event) -> Unit = { event: Event ->
        dispatchEvent(BrightcoveEventType.COMPLETED, event)
    }

    /**
     * Answers the ad request event. With params set, it updates them for this video and stores the
     * built requests under adsRequests. respond runs even without params, so the emitter always
     * gets a reply.
     */
    private val onVideoStarted: (Video, Event) -> Unit = { video: Video, event: Event ->
        videoPlayerParams?.let {
            // This runs before createRequests, which reads the same params object.
            it.applyVideoAdStatus(video)
            event.properties["adsRequests"] = adProvider.createRequests(it)
        }

        videoView?.eventEmitter?.respond(event)
    }
}
