/*
 * Connects the player screens to the PlayerController: user actions such as play, seek, skip,
 * repeat, shuffle and queue edits go to the controller, and the controller's state callbacks
 * become LiveData values for metadata, progress and control state. A play request loads detailed
 * tracks, stores them in trackListLiveData, hands the streamable ones to the controller and
 * registers this object as its listener. From then on onPlayerStateChanged drives everything else,
 * including a self-rescheduling progress poll on mainHandler. Seek bookkeeping in seekAccumulator
 * and lastSeekPosition is shared between the seek methods and the progress analytics, and
 * resetProgress clears it. Every login change stops and resets playback, and the socket-driven
 * pause only works after registerSocketListeners has been called.
 */
package app.player

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.app.MediaRouteButton
import app.AppHelper
import alert.AlertDto
import app.auth.session.SessionStore
import cast.CastService
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.ConsumableEvent
import com.sydarix.qub.toolbox.music.queue.AddContentQueueState
import com.sydarix.qub.toolbox.playbackPermissionState
import com.sydarix.qub.toolbox.shareTrackPermissions
import app.config2.AppConfigSource
import app.content.model.ExceptionDto
import app.content.model.getImageUrl
import app.content.model.hasStreamableTrack
import dialog.ExclusiveContentDialogService
import errors.PlayerException
import app.feature.ChromecastFeature
import app.feature.LibraryFeature
import app.feature.MoreMenuFeature
import features.FeatureChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2
import mapper.toMediaTracks
import media.player.MediaPlayer
import media.player.RefreshController
import app.messaging.MessageSender
import nexttracks.GetNextTracksUseCase
import app.permission.PermissionGroupChecker
import app.player2.PlaybackQueue
import app.player2.PlayerController
import app.player2.PlayerStateListener
import qub.progression.progressToPosition
import recommendation.LoadRecommendationsServiceUseCase
import ul.channels.ChannelPermissionManager
import app.callback3.ContentCallback
import app.callback3.TextCallback
import app.time.TimeFormatter.Companion.formatDuration
import app.tracking.PlaybackTracker
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetTrackListWithDetailsUseCase
import app.videoads.VideoAdParameters
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The socket and cast services are nullable. Every use goes through a safe call, so a null service
 * turns socket registration, permission sharing and media-route setup into no-ops.
 */
class PlayerSharedViewModel(
    private val appHelper: AppHelper,
    private val mainHandler: Handler,
    private val queuePlayerService: PlayerController,
    private val qubSocketService: ChannelPermissionManager?,
    private val loggerService: Logger2,
    private val playerAnalytics: PlaybackTracker,
    private val castService: CastService?,
    private val featureFlagService: FeatureChecker,
    private val loadRecommendationsServiceUseCase: LoadRecommendationsServiceUseCase,
    private val authenticationService: SessionStore,
    private val permissionService: PermissionGroupChecker,
    private val exclusiveContentDialogService: ExclusiveContentDialogService,
    private val playerStateService: PlaybackQueue,
    private val getTrackListWithDetailsUseCase: GetTrackListWithDetailsUseCase,
    private val radioScheduleInfoService: RefreshController,
    private val messagingService: MessageSender,
    private val configService: AppConfigSource,
    private val getNextTracksUseCase: GetNextTracksUseCase,
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
) : BaseViewModel(), MediaPlayer, PlayerStateListener {

    /**
     * Sum of absolute distances between the position just before each seek and the previous seek
     * target. accumulateSeekOffset adds to it, computeElapsed reads it, and resetProgress sets it
     * back to 0.
     */
    private var seekAccumulator: Long = 0
    /**
     * Target position, in milliseconds, of the most recent seek. It is 0 until the first seek or
     * after a reset.
     */
    private var lastSeekPosition: Long = 0
    /**
     * Holds the coroutine of the latest play request. play cancels the previous one before
     * launching another.
     */
    private var playJob: Job? = null
    /**
     * Holds the collector of radio refresh states. It is replaced on each observeRadioScheduleInfo
     * call so that collectors do not pile up across play requests.
     */
    private var radioScheduleJob: Job? = null

    val titleLiveData = MutableLiveData<String?>()
    val performerLiveData = MutableLiveData<String?>()
    val subTitleLiveData = MutableLiveData<String?>()
    val artworkLiveData = MutableLiveData<String?>()
    val trackListLiveData = MutableLiveData<List<PlayableMedia>>()
    val isPlayingLiveData = MutableLiveData<Boolean>()
    val hasMediaLiveData = MutableLiveData<Boolean>()
    val showLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Filled by calculatePercent, which rounds up. The value is not clamped, so it can exceed 100
     * when the position passes the duration.
     */
    val progressPercentLiveData = MutableLiveData<Int>()
    val currentTimeLiveData = MutableLiveData<String>()
    val durationLiveData = MutableLiveData<String>()
    val skipEnabledLiveData = MutableLiveData<Boolean>()
    /**
     * Raw repeat mode from the controller. canSkip treats 1 and 2 as allowing a skip past the last
     * track.
     */
    val repeatModeLiveData = MutableLiveData<Int>()
    val shuffleLiveData = MutableLiveData<Boolean>()
    /**
     * Holds either a one-element array with the next track's label or title, or null when the next
     * item is neither audio nor video.
     */
    val nextTrackLabelsLiveData = MutableLiveData<Array<String?>?>()
    /**
     * Set from state callbacks and cleared on STOPPED. While it is non-null, currentTrack prefers
     * it over the controller's track.
     */
    val currentSourceLiveData = MutableLiveData<PlayableMedia?>()
    /**
     * Set by notifyCastRoute just before a forced pause. It is cleared back to null once playback
     * reaches PLAYING.
     */
    val playbackPermissionLiveData = MutableLiveData<Any?>()
    private val typologyLiveData = MutableLiveData<TypologyEnum?>()
    private val recommendationsLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * One-shot event posted after recommendations have replaced the track list and playback has
     * been restarted.
     */
    val recommendationsLoadedLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * One-shot event carrying the new login state. It is posted after each login change has
     * stopped and reset the player.
     */
    val refreshLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * One-shot event with the live stream's slug, typology and ad unit. It is posted after
     * fetchLiveAndDisplayAd has queued the stream.
     */
    val adLiveData = MutableLiveData<ConsumableEvent<VideoAdParameters>>()
    /** Alerts about playback for the screen to show (MainActivity shows the visible ones). */
    val events = MutableLiveData<AlertDto?>()

    /**
     * Collects loggedIn for the lifetime of viewModelScope. Each value, whether logging in or out,
     * first stops playback and resets the controller, and only then informs the screen.
     */
    init {
        viewModelScope.launch {
            authenticationService.loggedIn.collect { isLoggedIn ->
                stopAndCleanup()
                // viewModelScope runs on the main dispatcher, so setValue is allowed here and
                // delivers the event synchronously.
                refreshLiveData.setValue(ConsumableEvent(isLoggedIn))
            }
        }
    }

    // Reschedules itself; progress analytics and recommendations are only handled while logged out.
    private val progressRunnable = object : Runnable {
        // Each tick refreshes the progress bar and labels from the controller's position and
        // duration. When either value is null the tick changes nothing but still reschedules.
        override fun run() {
            refreshProgress()
            if (!authenticationService.isLoggedIn()) {
                reportProgressAnalytics()
                maybeLoadRecommendations()
            }
            // Reposting at the end keeps a 200 ms cadence. The loop stops only when
            // removeCallbacks(progressRunnable) runs, either in removeProgressCallbacks or in
            // startProgressUpdates.
            mainHandler.postDelayed(this, DEFAULT_PLAYER_DELAY)
        }
    }

    private val socketListener = object : TextCallback {
        override fun onResult(socketEventName: String) {
            notifyCastRoute(TypologyEnum.AUDIO, emptyList(), null)
        }
    }

    /**
     * Forwards the event's permissions and content owner with VIDEO typology. isTrackEligible can
     * then decide whether the current video must be paused.
     */
    private val exclusiveSocketListener = object : ContentCallback {
        override fun onContentReady(socketEventName: String, permissions: List<String>, coe: ContentOwnerEnum?) {
            notifyCastRoute(TypologyEnum.VIDEO, permissions, coe)
        }
    }

    /**
     * Posted with a one-second delay while connecting, so the spinner appears only when connecting
     * takes longer than that. Any other state cancels it.
     */
    private val showLoadingRunnable = Runnable {
        showLoadingLiveData.postValue(true)
    }

    /**
     * A track reported by the last state callback takes precedence. The controller's track is used
     * before the first callback and after STOPPED clears the source.
     */
    val currentTrack: PlayableMedia?
        get() = currentSourceLiveData.value ?: queuePlayerService.getCurrentTrack()

    /**
     * Reads only the controller, not currentSourceLiveData, so the feature checks below follow the
     * controller's current track.
     */
    val currentTypology: TypologyEnum?
        get() {
            val currentTrack = queuePlayerService.getCurrentTrack() ?: return null
            return currentTrack.typology
        }

    /**
     * True for both on-demand audio and audio streams. It is false for video, for any other type
     * and when there is no track.
     */
    val isAudioTrack: Boolean
        get() {
            val mediaTrack = queuePlayerService.getCurrentTrack()
            return mediaTrack is AudioDto || mediaTrack is AudioStreamDto
        }

    /**
     * Order matters here. Details are loaded first, then radio refreshes are observed, then the
     * queue is set and the requested track selected, then shuffle is applied to that queue, and
     * only then does playback resume through the permission-checked play().
     */
    override fun play(
        trackList: List<PlayableMedia>,
        currentTrackUUID: String?,
        shufflePlayStatus: ShufflePlayStatus,
    ) {
        playJob?.cancel()
        playJob = viewModelScope.launch {
            val detailedTracks = getTrackListWithDetailsUseCase.execute(trackList)
            observeRadioScheduleInfo()
            setQueueList(detailedTracks, currentTrackUUID)
            applyShuffleStatus(shufflePlayStatus)
            play()
        }
    }

    /**
     * The playing flag is read before false is posted, so applyStateChange sees whether playback
     * was running. Passing currentTrack as the compared track means applyStateChange does not
     * reset progress here while currentTrack stays the same; only the final video snapshot can
     * happen.
     */
    override fun stop(isStopped: Boolean) {
        removeProgressCallbacks()
        queuePlayerService.stop(isStopped)

        val isCurrentlyPlaying = isPlayingLiveData.value ?: false
        applyStateChange(isCurrentlyPlaying, currentTrack)

        isPlayingLiveData.postValue(false)
    }

    /**
     * With showValue true, a different uuid stops the current track and progress is reset. The
     * streamable part of trackListLiveData is then handed to the controller and the metadata is
     * refreshed. trackListLiveData must already be set; otherwise the controller is left
     * untouched.
     */
    override fun configurePlayer(currentTrackUUID: String?, showValue: Boolean) {
        if (showValue) {
            updateTrackAndReset(currentTrackUUID)
        }
        setQueueForUuid(currentTrackUUID)
        updateCurrentTrackInfo()
    }

    /**
     * Runs inside viewModelScope coroutines, which are on the main thread, as the setValue below
     * requires.
     */
    private fun setQueueList(
        mediaTrackDtoList: List<PlayableMedia>,
        currentTrackUUID: String?,
        showValue: Boolean = true,
    ) {
        // This must happen before configurePlayer, because setQueueForUuid and findTrack both read
        // this list.
        trackListLiveData.value = mediaTrackDtoList
        configurePlayer(currentTrackUUID, showValue)
        recommendationsLoadingLiveData.postValue(false)
        checkTrackExclusivityIfNeeded()
    }

    /**
     * Replaces the controller's queue with only the streamable items. postSkipEnabled uses
     * setValue, so this method must be called on the main thread.
     */
    fun setPlaylist(updatedList: List<PlayableMedia>) {
        queuePlayerService.setQueue(filterStreamableTracks(updatedList))
        updateNextTrackLabels()
        postSkipEnabled()
    }

    /**
     * appendTracks runs before the streamable check. When it returns true for a list with no
     * streamable track, the result is NOT_ADDED and the playlist is not re-set.
     */
    fun addContentToQueue(addList: List<PlayableMedia>): AddContentQueueState {
        if (!queuePlayerService.appendTracks(addList) || !hasStreamableTrack(addList)) {
            return AddContentQueueState.NOT_ADDED
        }
        // Re-sets the whole queue from the controller, which filters out non-streamable items and
        // refreshes the next-track labels and the skip flag.
        setPlaylist(queuePlayerService.getQueue().orEmpty())
        return AddContentQueueState.ADDED
    }

    /**
     * When verifyExistence is false, the containsTracks check is skipped. An existing match
     * returns ALREADY_EXISTS without inserting anything. A failed insert, or a list with nothing
     * streamable, returns NOT_ADDED.
     */
    fun addContentToQueueIfNotExists(
        addList: List<PlayableMedia>,
        verifyExistence: Boolean
    ): AddContentQueueState {
        val alreadyExists = verifyExistence && queuePlayerService.containsTracks(addList)

        return when {
            alreadyExists -> AddContentQueueState.ALREADY_EXISTS
            !queuePlayerService.insertTracks(addList) || !hasStreamableTrack(addList) ->
                AddContentQueueState.NOT_ADDED

            else -> {
                val updatedQueue = queuePlayerService.getQueue().orEmpty()
                setPlaylist(updatedQueue)
                AddContentQueueState.ADDED
            }
        }
    }

    fun isShuffleEnabled(): Boolean {
        return queuePlayerService.isShuffling()
    }

    /**
     * Polling stops before the switch. It restarts when the controller reports the next state,
     * because onPlayerStateChanged calls startProgressUpdates. A failed skip is logged and posts a
     * null-payload screen event, but the repeat mode and the progress reset still run.
     */
    fun skipNext() {
        removeProgressCallbacks()
        queuePlayerService.prepareNext()

        try {
            queuePlayerService.skipNext()
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "An error occured while trying to skip next")
            screenEvents.postValue(ConsumableEvent(null))
        }

        repeatModeLiveData.postValue(queuePlayerService.getRepeatMode())
        resetProgress()
    }

    fun skipPrevious() {
        removeProgressCallbacks()
        try {
            queuePlayerService.skipPrevious()
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "An error occured while trying to skip previous")
            screenEvents.postValue(ConsumableEvent(null))
        }
        repeatModeLiveData.postValue(queuePlayerService.getRepeatMode())
        resetProgress()
    }

    /**
     * The five states after which the shown metadata is rebuilt from the track passed with the
     * callback.
     */
    private fun isReconfiguredState(event: PlayerState): Boolean {
        return (event == PlayerState.RECONFIGURED_CURRENT_MEDIA ||
                event == PlayerState.RECONFIGURED_CURRENT_MEDIA_WITHOUT_ANALYTICS ||
                event == PlayerState.CONFIGURED_NEW_MEDIA_WITHOUT_ANALYTICS ||
                event == PlayerState.CONFIGURED_CURRENT_PLAYING_MEDIA_ON_ANOTHER_PLAYER ||
                event == PlayerState.CONFIGURED_NEW_MEDIA)
    }

    private fun removeProgressCallbacks() {
        mainHandler.removeCallbacks(progressRunnable)
    }

    /**
     * Ignores a null or negative target and an unknown or non-positive duration. Otherwise it
     * restarts polling, shows the target time at once, adds the distance from the pre-seek
     * position to the previous target, and records the new target.
     */
    fun onSeekTo(tempPlayerPositionNew: Long?, currentPosition: Long?) {
        if (tempPlayerPositionNew == null) {
            return
        }
        val durationLong = queuePlayerService.getDuration()
        if (durationLong == null || durationLong <= 0 || tempPlayerPositionNew < 0) {
            return
        }

        startProgressUpdates()
        currentTimeLiveData.postValue(formatTime(tempPlayerPositionNew))

        try {
            accumulateSeekOffset(currentPosition)
            this.lastSeekPosition = tempPlayerPositionNew
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "An error occured while trying to onSeekTo")
            screenEvents.postValue(ConsumableEvent(null))
        }
    }

    /**
     * Ends the cast session when casting is not enabled for the current typology or the controller
     * reports cast as unavailable.
     */
    fun onCastStarted() {
        if (!isCastEnabled()) {
            castService?.endSession()
        }
    }

    /**
     * When the current track is not an audio stream, or there is no track, this fetches the live
     * stream and asks for an ad. When the stream is already current but not playing, it resumes
     * with analytics. When the stream is already playing, nothing happens.
     */
    fun playLive() {
        if (!isAudioStream()) {
            fetchLiveAndDisplayAd()
        } else if (!queuePlayerService.isPlaying()) {
            playCurrentWithAnalytics()
        }
    }

    /**
     * The progress is refreshed immediately instead of waiting for the next 200 ms tick.
     * fastForward does the same.
     */
    fun rewind() {
        queuePlayerService.rewind()
        refreshProgress()
    }

    fun fastForward() {
        queuePlayerService.fastForward()
        refreshProgress()
    }

    /**
     * Returns without seeking on a null percent, a missing or non-positive duration, or a negative
     * converted position. onSeekTo runs before seekTo, so the position it receives is the one from
     * before the jump.
     */
    fun seekToPercent(progressInPercent: Int?) {
        if (progressInPercent == null) return
        val durationLong = queuePlayerService.getDuration() ?: return

        val progressInPx = progressToPosition(progressInPercent, durationLong)

        if (durationLong <= 0 || progressInPx < 0) {
            return
        }

        val tempPlayerPositionNew = progressInPx.toLong()
        onSeekTo(tempPlayerPositionNew, queuePlayerService.getPosition() ?: 0L)

        try {
            queuePlayerService.seekTo(tempPlayerPositionNew)
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "An error occured while trying to SeekTo")
            screenEvents.postValue(ConsumableEvent(null))
        }
    }

    /**
     * Stops only if a different track is requested, always resets progress, points the controller
     * at the uuid and reloads metadata from trackListLiveData. The controller call is skipped
     * while the list is null.
     */
    fun selectTrack(currentTrackUUID: String?) {
        updateTrackAndReset(currentTrackUUID)
        setCurrentTrackUuid(currentTrackUUID)
        updateCurrentTrackInfo()
    }

    /**
     * The analytics calls come first because they read the position and track from the controller.
     * stop and reset then clear that state.
     */
    fun stopAndCleanup() {
        refreshProgressStatic()
        reportPlayStatus()
        stop(true)
        queuePlayerService.reset()
    }

    fun playCurrent() {
        play()
    }

    /** Pauses the current track (an alert's secondary action). */
    fun pauseCurrent() {
        queuePlayerService.pause()
    }

    /**
     * Resumes only when the track allows sample playback or the permission service accepts its
     * permission groups; otherwise nothing happens. Exceptions are logged and surfaced as a
     * null-payload screen event.
     */
    fun play() {
        try {
            if (canPlayCurrentTrack()) {
                queuePlayerService.resume()
            }
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "An error occured while trying to play")
            screenEvents.postValue(ConsumableEvent(null))
        }
    }

    /**
     * Pausing uses the controller's toggle directly. Resuming goes through play() so the
     * permission check still applies.
     */
    fun togglePlayPause() {
        if (queuePlayerService.isPlaying()) {
            queuePlayerService.togglePlayPause()
        } else {
            play()
        }
    }

    /**
     * The repeat mode changes first, because canSkip and the next-track label depend on it.
     */
    fun toggleRepeatMode() {
        queuePlayerService.toggleRepeatMode()
        repeatModeLiveData.postValue(queuePlayerService.getRepeatMode())
        updateNextTrackLabels()
        refreshSkipEnabledFlag()
    }

    /**
     * isShuffling is read again after setShuffle, so the posted value is the state the controller
     * actually holds.
     */
    fun toggleShuffle() {
        queuePlayerService.setShuffle(!queuePlayerService.isShuffling())
        shuffleLiveData.postValue(queuePlayerService.isShuffling())
        refreshSkipEnabledFlag()
        updateNextTrackLabels()
    }

    /**
     * Toggles only on a mismatch: SHUFFLE while off, or PLAY while on. Any other status leaves
     * shuffle as it is. && binds tighter than ||, so each status is paired with its own condition.
     */
    fun applyShuffleStatus(shufflePlayStatus: ShufflePlayStatus) {
        if (shufflePlayStatus == ShufflePlayStatus.SHUFFLE && !isShuffleEnabled() ||
            shufflePlayStatus == ShufflePlayStatus.PLAY && isShuffleEnabled()
        ) {
            toggleShuffle()
        }
    }

    /**
     * When casting is not enabled for the current track, null is passed instead of the button. The
     * call does nothing when castService is null.
     */
    fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton, notConnectedColor: Int?, connectedColor: Int?) {
        castService?.setupMediaRouteButton(
            if (!isCastEnabled()) null else mediaRouteButton,
            notConnectedColor,
            connectedColor
        )
    }

    /**
     * Sets the value synchronously and is therefore main-thread only. refreshSkipEnabledFlag below
     * posts instead, so it can be called from any thread.
     */
    private fun postSkipEnabled() {
        skipEnabledLiveData.setValue(canSkip())
    }

    private fun refreshSkipEnabledFlag() {
        skipEnabledLiveData.postValue(canSkip())
    }

    // Repeat modes 1 and 2 allow skipping past the last track.
    private fun canSkip(): Boolean {
        // At the last track, any other repeat mode disables skipping.
        return !queuePlayerService.isAtEnd() || queuePlayerService.getRepeatMode() == 1 || queuePlayerService.getRepeatMode() == 2
    }

    private fun isAudioStream(): Boolean {
        return currentTrack?.typology == TypologyEnum.AUDIO_STREAM
    }

    /**
     * The content-source analytics with the track's pfuId are reported even if play then declines
     * because of permissions.
     */
    fun playCurrentWithAnalytics() {
        reportAnalytics(
            AnalyticsDto(
                TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                currentTrack?.pfuId
            )
        )
        play()
    }

    fun reportAnalytics(analyticsDto: AnalyticsDto?) {
        playerAnalytics.onPlaybackAnalytics(analyticsDto)
    }

    /**
     * A null position counts as 0. The reported value is the seek-corrected elapsed time from
     * computeElapsed, not the raw position.
     */
    fun reportSeek(mediaTrack: PlayableMedia?, currentPosition: Long?) {
        if (mediaTrack != null) {
            playerAnalytics.onSeek(computeElapsed(currentPosition ?: 0L))
        }
    }

    /**
     * Uses the given track with the controller's position. reportPlayStatus below uses the
     * controller's own track instead and skips when there is none.
     */
    fun reportTrackPlayed(mediaTrack: PlayableMedia?) {
        playerAnalytics.onTrackPlayed(mediaTrack, queuePlayerService.getPosition() ?: 0L)
    }

    fun reportPlayStatus() {
        val mediaTrack = queuePlayerService.getCurrentTrack()
        if (mediaTrack != null) {
            playerAnalytics.onTrackPlayed(mediaTrack, queuePlayerService.getPosition() ?: 0L)
        }
    }

    fun reportTrackStarted() {
        val mediaTrack = queuePlayerService.getCurrentTrack()
        if (mediaTrack != null) {
            playerAnalytics.onTrackLoaded(mediaTrack)
        }
    }

    /**
     * Only AudioDto tracks fetch next tracks. The content is passed only when it is an
     * AudioShowDto and as null otherwise. The fetched tracks are appended, and the add result is
     * ignored.
     */
    fun setNextTracks(mediaTrack: PlayableMedia?, content: ContentDto? = null) {
        (mediaTrack as? AudioDto)?.let { audioDto ->
            viewModelScope.launch {
                val nextTracks = getNextTracksUseCase.execute(audioDto, content as? AudioShowDto)
                addContentToQueue(nextTracks)
            }
        }
    }

    fun getQueue(): List<PlayableMedia> {
        return queuePlayerService.getQueue() ?: emptyList()
    }

    fun isLoggedIn(): Boolean {
        return authenticationService.isLoggedIn()
    }

    /**
     * CONNECTING and IDLE keep the last posted value. Every state other than PLAYING, CONNECTING
     * and IDLE posts false.
     */
    private fun updateIsPlaying(state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> {
                isPlayingLiveData.postValue(true)
            }

            PlayerState.CONNECTING, PlayerState.IDLE -> Unit
            else -> {
                isPlayingLiveData.postValue(false)
            }
        }
    }

    /**
     * Called on track changes, errors, skips and stops. Besides clearing the seek bookkeeping and
     * the progress UI, it resets the analytics session and clears the queue held by
     * playerStateService.
     */
    private fun resetProgress() {
        seekAccumulator = 0
        lastSeekPosition = 0
        progressPercentLiveData.postValue(0)
        currentTimeLiveData.postValue(formatTime(0))
        playerAnalytics.reset()
        playerStateService.clearQueue()
    }

    /**
     * Audio tracks use their label and video tracks their title.
     */
    private fun getNextTrackLabels(nextSource: PlayableMedia?): Array<String?>? {
        return when (nextSource) {
            is AudioDto -> arrayOf(nextSource.label)
            is VideoDto -> arrayOf(nextSource.title)
            else -> null
        }
    }

    private fun updateNextTrackLabels() {
        nextTrackLabelsLiveData.setValue(getNextTrackLabels(queuePlayerService.nextTrack))
    }

    private fun filterStreamableTracks(mediaTrackDtoList: List<PlayableMedia>): List<PlayableMedia> {
        return mediaTrackDtoList.filter { it.streamable }
    }

    /**
     * Rounds up. For example, 1000 of 3000 ms gives 33.33, which becomes 34. A zero duration
     * produces Infinity, or NaN when the position is also zero, and toInt turns these into
     * Int.MAX_VALUE or 0.
     */
    private fun calculatePercent(currentPosition: Long, trackDuration: Long): Float {
        return ceil(currentPosition.toFloat() / trackDuration * 100)
    }

    /**
     * Truncates milliseconds to whole seconds before formatting, so 90500 ms is shown as 90
     * seconds.
     */
    private fun formatTime(currentPosition: Long): String {
        return formatDuration(currentPosition / 1000, "HH:mm:SS")
    }

    private fun hasPermissions(permissionGroups: List<String>): Boolean {
        return permissionService.hasPermissionGroups(permissionGroups)
    }

    /**
     * With no current track, the permission check receives an empty list, and the result then
     * depends on the permission service.
     */
    private fun canPlayCurrentTrack(): Boolean {
        return currentTrack?.canPlayTrackSample == true || hasPermissions(
            currentTrack?.permissionGroups ?: emptyList()
        )
    }

    /**
     * Stops polling. After a pause of a video, one last progress snapshot and buffering report are
     * taken. Progress is reset only when the given track differs from currentTrack. In
     * onPlayerStateChanged this removeCallbacks also cancels the post that startProgressUpdates
     * just made, unless it has already run.
     */
    private fun applyStateChange(wasPlaying: Boolean, mediaObjectNotSharedService: PlayableMedia?) {
        removeProgressCallbacks()

        if (wasPlaying && isVideoTrack(mediaObjectNotSharedService)) {
            refreshProgressStatic()
        }

        if (mediaObjectNotSharedService != currentTrack) {
            resetProgress()
        }
    }

    private fun isVideoTrack(mediaObjectNotSharedService: PlayableMedia?): Boolean {
        return mediaObjectNotSharedService is VideoDto
    }

    /**
     * Runs on every tick while logged out and needs a current track with a recommendation type.
     * When the request returns true, the recommended tracks replace the list, the first one is
     * configured and played, observers are notified, and the controller is told the
     * recommendations are in.
     */
    private fun maybeLoadRecommendations() {
        val playableMedia = queuePlayerService.getCurrentTrack() ?: return
        val recommendationType = playableMedia.recommendationType ?: return
        val loadResult = loadRecommendationsServiceUseCase
            .requestRecommendations(queuePlayerService.getPosition() ?: 0L, recommendationType, viewModelScope)
        if (loadResult.data == true) {
            val recommendedTracks = toMediaTracks(queuePlayerService.recommendedTracks, true)
            trackListLiveData.value = recommendedTracks
            configurePlayer(recommendedTracks.first().uuid)
            recommendationsLoadedLiveData.postValue(ConsumableEvent(true))
            play()
            recommendationsLoadingLiveData.postValue(false)
            checkTrackExclusivityIfNeeded()
            queuePlayerService.notifyRecommendationsLoaded()
        }
    }

    /**
     * A track that is not a ContentDto passes null to canShow. The dialog is also shown whenever
     * the current track allows sample playback.
     */
    private fun checkTrackExclusivityIfNeeded() {
        val contentDto = currentTrack as? ContentDto
        if (exclusiveContentDialogService.canShow(contentDto) || canRepeatCurrent()) {
            viewModelScope.launch {
                exclusiveContentDialogService.showDialog(contentDto)
            }
        }
    }

    /**
     * On success with data, the queue becomes just that stream, selected but not yet resumed, and
     * then the ad parameters are posted. Success with null data does nothing. A null result or any
     * other status posts a null-payload screen event.
     */
    private fun fetchLiveAndDisplayAd() {
        val liveSlug = configService.appConfig.radioLiveSlug
        viewModelScope.launch {
            val result = getEntityDetailsWithProgressionUseCase.execute<AudioStreamDto>(liveSlug)
            if (result?.status == Status.SUCCESS) {
                val data = result.data
                if (data != null) {
                    setQueueList(listOf(data), data.uuid)
                    adLiveData.postValue(ConsumableEvent(VideoAdParameters(data.slug, data.typology, data.adUnit)))
                }
            } else {
                screenEvents.postValue(ConsumableEvent(null))
            }
        }
    }

    /**
     * Also passes the position and duration to playerStateService.setLoopRange. Nothing happens
     * until both values are known.
     */
    private fun refreshProgress() {
        val currentPosition = queuePlayerService.getPosition()
        val duration = queuePlayerService.getDuration()
        if (currentPosition != null && duration != null) {
            playerStateService.setLoopRange(currentPosition, duration)
            updateProgressLimits(currentPosition, duration)
        }
    }

    private fun updateProgressLimits(
        currentPosition: Long,
        duration: Long
    ) {
        progressPercentLiveData.postValue(calculatePercent(currentPosition, duration).toInt())
        // The percent is always posted, but the time labels only update while the position has not
        // passed the duration. For example, 3100 of 3000 ms posts 104 and leaves the labels as
        // they were.
        if (duration >= currentPosition) {
            currentTimeLiveData.postValue(formatTime(currentPosition))
            durationLiveData.postValue(formatTime(duration))
        }
    }

    /**
     * A one-off snapshot that does not reschedule itself. It updates the percent and current time
     * and sends a buffering report, but not the duration label.
     */
    private fun refreshProgressStatic() {
        val currentPosition = queuePlayerService.getPosition()
        val duration = queuePlayerService.getDuration()
        if (currentPosition != null && duration != null) {
            playProgressToTracking(
                currentPosition = currentPosition,
                trackDurationInMillis = duration
            )
        }
    }

    private fun playProgressToTracking(
        currentPosition: Long,
        trackDurationInMillis: Long
    ) {
        val currentTrack = queuePlayerService.getCurrentTrack() ?: return

        progressPercentLiveData.postValue(
            calculatePercent(currentPosition, trackDurationInMillis).toInt()
        )
        currentTimeLiveData.postValue(
            formatTime(currentPosition)
        )

        playerAnalytics.onBuffering(currentTrack, currentPosition, trackDurationInMillis)
    }

    /**
     * The percent is computed from the seek-corrected elapsed time, not the raw position. For
     * example, 40000 ms elapsed of 200000 reports 20.
     */
    private fun reportProgressAnalytics() {
        val position = queuePlayerService.getPosition()
        val duration = queuePlayerService.getDuration()
        if (position != null && duration != null) {
            reportBufferingAnalytics(
                currentPosition = position,
                realDuration = duration
            )
        }
    }

    private fun reportBufferingAnalytics(
        currentPosition: Long,
        realDuration: Long
    ) {
        val currentTrack = queuePlayerService.getCurrentTrack() ?: return
        val effectiveDuration = computeElapsed(currentPosition)
        val position = calculatePercent(effectiveDuration, realDuration).toInt()
        playerAnalytics.onProgress(currentTrack, currentPosition, position, realDuration, effectiveDuration)
    }

    /**
     * A null pre-seek position counts as 0.
     */
    private fun accumulateSeekOffset(oldSeekPosition: Long?) {
        val offset = abs((oldSeekPosition ?: 0L) - lastSeekPosition)
        seekAccumulator += offset
    }

    // Current position adjusted by the last seek target and the accumulated seek offsets.
    private fun computeElapsed(currentPosition: Long): Long {
        // For example, a seek from 30000 to 90000 adds 30000 to the accumulator and sets the
        // target to 90000. At position 100000 the result is 100000 - 90000 + 30000 = 40000 ms of
        // actual listening.
        return abs(currentPosition - lastSeekPosition + seekAccumulator)
    }

    /**
     * Removing before posting keeps at most one queued tick, so repeated calls never speed up the
     * 200 ms cadence.
     */
    private fun startProgressUpdates() {
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.post(progressRunnable)
    }

    /**
     * Every callback first stops the radio refresh. Queue and media-info changes stop there, and
     * errors only reset progress. PLAYING restarts the radio schedule and shares permissions,
     * while other states go through applyStateChange. STOPPED clears the source, IDLE leaves it,
     * and any other state marks media present. Reconfigured states then refresh the metadata.
     */
    override fun onPlayerStateChanged(playerState: PlayerState, trackInQueue: PlayableMedia?) {
        radioScheduleInfoService.stop()
        if (playerState == PlayerState.QUEUE_CHANGED || playerState == PlayerState.MEDIA_INFO_CHANGED) {
            return
        }
        if (playerState == PlayerState.ERROR) {
            resetProgress()
            return
        }
        refreshSkipEnabledFlag()
        scheduleLoadingIndicator(playerState == PlayerState.CONNECTING)
        startProgressUpdates()
        updateIsPlaying(playerState)
        if (playerState == PlayerState.PLAYING) {
            startRadioSchedule()
            unsubscribeSocket()
        } else {
            applyStateChange(
                wasPlaying = playerState == PlayerState.PAUSED,
                mediaObjectNotSharedService = trackInQueue
            )
        }
        if (playerState == PlayerState.STOPPED) {
            currentSourceLiveData.postValue(null)
            hasMediaLiveData.postValue(false)
        } else if (playerState != PlayerState.IDLE) {
            // The comparison uses equals, and the source is not re-posted when the track is
            // unchanged.
            if (trackInQueue != currentSourceLiveData.value) {
                currentSourceLiveData.postValue(trackInQueue)
            }
            hasMediaLiveData.postValue(true)
        }
        if (isReconfiguredState(playerState)) {
            updateMediaInfo(trackInQueue)
        }
    }

    /**
     * A track that is not a ContentDto is never eligible. With permissions, only VIDEO can match,
     * and it needs at least one event permission in the configured excluded list and one among the
     * track's groups. For example, event ["p1"], config ["p1"] and track ["p1","p2"] give true.
     * Without permissions, a VIDEO matches when its owner equals the event's owner.
     */
    private fun isTrackEligible(
        mediaTrack: PlayableMedia?,
        typology: TypologyEnum,
        permissions: List<String>,
        contentOwnerEnum: ContentOwnerEnum?
    ): Boolean {
        val contentDto = mediaTrack as? ContentDto ?: return false
        return if (permissions.isNotEmpty()) {
            when (typology) {
                TypologyEnum.VIDEO ->
                    configService.excludedMultiWatchPermissions.permissions.any { permissions.contains(it) } &&
                            contentDto.permissionGroups.any { permissions.contains(it) }

                else -> false
            }
        } else if (contentOwnerEnum == null) {
            false
        } else {
            when (typology) {
                TypologyEnum.VIDEO -> contentDto.owner == contentOwnerEnum
                else -> false
            }
        }
    }

    /**
     * A null track changes nothing. The duration label is updated only when the track carries a
     * duration. The next-track label uses setValue, so this must run on the main thread.
     */
    private fun updateMediaInfo(mediaTrack: PlayableMedia?) {
        if (mediaTrack == null) {
            return
        }
        titleLiveData.postValue(mediaTrack.mediaTitle)
        performerLiveData.postValue(mediaTrack.mediaPerformer)
        subTitleLiveData.postValue(mediaTrack.mediaSubTitle)
        artworkLiveData.postValue(
            mediaTrack.mediaArtwork?.getImageUrl(
                AspectRatioIdentifier.LARGE
            )
        )
        val duration = mediaTrack.duration
        if (duration != null) {
            durationLiveData.postValue(formatTime(duration.toLong()))
        }
        typologyLiveData.postValue(mediaTrack.typology)
        updateNextTrackLabels()
    }

    /**
     * The uuid comes from the controller, but the metadata comes from the matching entry in
     * trackListLiveData. Nothing happens when no entry matches.
     */
    private fun updateCurrentTrackInfo() {
        val uuid = queuePlayerService.getCurrentTrack()?.uuid
        if (uuid != null) {
            updateMediaInfoForUuid(uuid)
        }
    }

    private fun updateMediaInfoForUuid(trackUUID: String) {
        val mediaTrack = findTrack(trackUUID)
        if (mediaTrack != null) {
            updateMediaInfo(mediaTrack)
        }
    }

    private fun findTrack(trackUUID: String?): PlayableMedia? {
        return trackListLiveData.value?.firstOrNull { it.uuid == trackUUID }
    }

    /**
     * Repeated CONNECTING states each queue a delayed show. Any other state removes all of them
     * and hides the spinner at once.
     */
    private fun scheduleLoadingIndicator(isConnecting: Boolean) {
        if (isConnecting) {
            mainHandler.postDelayed(showLoadingRunnable, SHOW_LOADING_DELAY)
        } else {
            mainHandler.removeCallbacks(showLoadingRunnable)
            showLoadingLiveData.postValue(false)
        }
    }

    /**
     * Reacts only when the controller's current track is eligible for the event. The permission
     * state is built from the last posted playing flag and the device type.
     */
    private fun notifyCastRoute(
        typology: TypologyEnum,
        permissions: List<String>,
        contentOwnerEnum: ContentOwnerEnum?
    ) {
        val mediaTrack = queuePlayerService.getCurrentTrack()
        if (isTrackEligible(mediaTrack, typology, permissions, contentOwnerEnum)) {
            val isPlaying = isPlayingLiveData.value ?: false
            // The permission state is posted first, then the pause, both to the main looper, so the
            // state is handed on before the pause runs.
            playbackPermissionLiveData.postValue(
                mediaTrack.playbackPermissionState(isPlaying, appHelper.deviceType)
            )
            Handler(Looper.getMainLooper()).post {
                queuePlayerService.pause()
            }
        }
    }

    /**
     * Stops only when a different uuid is requested, but progress is always reset.
     */
    private fun updateTrackAndReset(currentTrackUUID: String?) {
        if (queuePlayerService.getCurrentTrack()?.uuid != currentTrackUUID) {
            stop()
        }
        resetProgress()
    }

    /**
     * Registers this view model for state callbacks together with the new playlist. It does
     * nothing while the track list is null.
     */
    private fun setQueueForUuid(currentTrackUUID: String?) {
        val mediaTrackDtoList = trackListLiveData.value
        if (mediaTrackDtoList != null) {
            queuePlayerService.setPlaylist(filterStreamableTracks(mediaTrackDtoList), currentTrackUUID)
            queuePlayerService.addListener(this)
        }
    }

    private fun setCurrentTrackUuid(currentTrackUUID: String?) {
        if (trackListLiveData.value != null) {
            queuePlayerService.setSource(currentTrackUUID)
            queuePlayerService.addListener(this)
        }
    }

    private fun startRadioSchedule() {
        radioScheduleInfoService.onContentSelected(queuePlayerService.getCurrentTrack(), viewModelScope)
    }

    /**
     * Each refresh emission rebuilds the metadata from the controller's track, asks the controller
     * to refresh its own metadata and re-arms the schedule. Every state callback stops the
     * schedule, and PLAYING starts it again.
     */
    private fun observeRadioScheduleInfo() {
        radioScheduleJob?.cancel()
        radioScheduleJob = viewModelScope.launch {
            radioScheduleInfoService.getRefreshState().collect {
                updateMediaInfo(queuePlayerService.getCurrentTrack())
                queuePlayerService.refreshMetadata()
                startRadioSchedule()
            }
        }
    }

    /**
     * Shares the current track's permissions through the socket service, which may be null, and
     * then clears the posted permission state.
     */
    private fun unsubscribeSocket() {
        queuePlayerService.getCurrentTrack().shareTrackPermissions(qubSocketService)
        playbackPermissionLiveData.postValue(null)
    }

    /**
     * Listeners are only attached after permissions are cleared. notifyCastRoute can only run once
     * this has been called with a non-null socket service.
     */
    fun registerSocketListeners() {
        qubSocketService?.let {
            it.clearPermissions()
            it.addListener(socketListener)
            it.registerListener(exclusiveSocketListener)
        }
    }

    /**
     * Needs both the Chromecast feature for the current typology and the controller's cast
     * availability. It is false when there is no track.
     */
    private fun isCastEnabled(): Boolean {
        return isChromecastSupported() && queuePlayerService.isCastAvailable
    }

    private fun isChromecastSupported(): Boolean {
        val featureTypology = currentTypology ?: return false
        return featureFlagService.isFeatureEnabled(ChromecastFeature(featureTypology))
    }

    /**
     * Returns false when there is no current track. isMoreMenuSupported works the same way with
     * its own feature.
     */
    fun isLibrarySupported(): Boolean {
        val featureTypology = currentTypology ?: return false
        return featureFlagService.isFeatureEnabled(LibraryFeature(featureTypology))
    }

    fun isMoreMenuSupported(): Boolean {
        val featureTypology = currentTypology ?: return false
        return featureFlagService.isFeatureEnabled(MoreMenuFeature(featureTypology))
    }

    fun canRepeatCurrent(): Boolean {
        val mediaObject = currentTrack
        return mediaObject != null && mediaObject.canPlayTrackSample
    }

    /**
     * Builds string tracking properties from the exception: an empty message when it is null, plus
     * the resource id, dialog flag, action and stack trace. A PlayerException adds the player type
     * and error code, with an empty string for a null code.
     */
    fun reportError(exceptionDto: ExceptionDto) {
        val throwable = exceptionDto.cause
        val params = mutableMapOf(
            TrackingProperties.ERROR_MESSAGE.value to (throwable.message ?: ""),
            TrackingProperties.ERROR_DISPLAY_CODE.value to exceptionDto.errorMessageResId.toString(),
            TrackingProperties.ERROR_SHOULD_DISPLAY_DIALOG.value to exceptionDto.shouldDisplayDialog.toString(),
            TrackingProperties.ERROR_ACTION.value to exceptionDto.dialogAction.value,
            TrackingProperties.ERROR_STACK_TRACE.value to Log.getStackTraceString(throwable)
        )
        val playerException = throwable as? PlayerException
        if (playerException != null) {
            params.putAll(
                mutableMapOf(
                    TrackingProperties.PLAYER_TYPE.value to playerException.playerType.value,
                    TrackingProperties.ERROR_CODE.value to (playerException.errorCode ?: "")
                )
            )
        }
    }

    companion object {
        /**
         * Milliseconds between progress ticks.
         */
        private const val DEFAULT_PLAYER_DELAY = 200L
        /**
         * Milliseconds of CONNECTING before the loading indicator shows.
         */
        private const val SHOW_LOADING_DELAY = 1000L
    }
}
