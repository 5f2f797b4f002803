/*
 * Drives the video details screen. It loads a video by slug through the paging source and listens
 * for the loaded video. From the container playlist it resolves the next video and whether
 * continuous playback is possible, then publishes the video and a fully built player parameter set
 * through LiveData. A timer started at construction sets autoPlayData to true after the configured
 * delay, and the screen can restart or cancel it. The forever observer on the content LiveData and
 * the timer are both torn down in onCleared.
 */
package app.video4

import outline.PositionLabeler
import outline.SettingsSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import annotations.Keep
import app.auth.session.SessionStore
import clock.Clock
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import uj.commands.Executable
import app.config2.AppConfigSource
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import app.AppHelper
import app.content.model.getImageUrl
import kotlinx.coroutines.launch
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import player.VideoPlayerParams
import app.analytics.PropertiesProvider
import app.tracking.AnalyticsTracker
import usecase.VideoPlaylistService
import java.util.Timer
import java.util.TimerTask

/**
 * The ViewModel in charge of the Video Details page display logic.
 * Handles the states of the UI.
 *
 * @param analyticsEventService Sends the video analytics events.
 * @param configService Provides the app configuration, such as the video ads URL and the auto play delay.
 * @param featureFlagService Feature flag service.
 * @param appHelper Holds helper methods and variables.
 * @param authenticationService Provides the current user session.
 * @param castTrackingObject Passed to the player parameters for the Google Cast tracking.
 * @param videoDetailsPagingSource Service in charge of returning the data of the currently selected video.
 * @param getVideoPlaylistService Provides the videos of the container, used for continuous listening and the next video.
 * @param customTargetingService Custom parameters used for Ads purposes.
 * @param customAdsParameters Custom parameters used for Ads purposes.
 */
@Keep
class VideoDetailsViewModel(
    private val analyticsEventService: AnalyticsTracker,
    private val configService: AppConfigSource,
    featureFlagService: FeatureChecker,
    private val appHelper: AppHelper,
    private val authenticationService: SessionStore,
    private val castTrackingObject: CastTrackingObject,
    private val videoDetailsPagingSource: VideoDetailsPagingSource,
    getCompleteInfoService: CompleteInfoService,
    private val getVideoPlaylistService: VideoPlaylistService,
    lazyLoadContentUseCase: LazyContentLoader,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    private val getAnonymousIdUseCase: Executable,
    shareCommand: ShareContentCommand,
    clock: Clock,
    advertisementPositionResolver: PositionLabeler,
    private val customTargetingService: PropertiesProvider?,
    private val customAdsParameters: SettingsSource?
) : BaseContentViewModel<VideoDto>(
    analyticsEventService,
    configService,
    featureFlagService,
    videoDetailsPagingSource,
    getCompleteInfoService,
    authenticationService,
    lazyLoadContentUseCase,
    exclusiveContentDialogService,
    shareCommand,
    clock,
    advertisementPositionResolver
) {

    override val typology = TypologyEnum.VIDEO

    /**
     * Set by the screen. When it is null the playlist is skipped and the next video comes from the
     * video itself.
     */
    private var containerSlug: String? = null
    /**
     * Replaced on each restart, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var refreshTimer: Timer? = null

    private val _autoPlayData = MutableLiveData<Boolean>()
    val autoPlayData: LiveData<Boolean>
        get() = _autoPlayData

    private val _nextVideoData = MutableLiveData<VideoDto?>()
    val nextVideoData: LiveData<VideoDto?>
        get() = _nextVideoData

    private val _videoDetailsData = MutableLiveData<VideoDto?>()
    val videoDetailsData: LiveData<VideoDto?>
        get() = _videoDetailsData

    private val _uiStateData = MutableLiveData<VideoPlayerParams>()
    val uiStateData: LiveData<VideoPlayerParams>
        get() = _uiStateData

    /**
     * Kept as a field so that the same instance can be removed in onCleared.
     */
    private val videoObserver: Observer<VideoDto?> = Observer { video ->
        loadVideo(video)
    }

    /**
     * The auto-play countdown starts when the ViewModel is built, not when a video loads.
     */
    init {
        startRefreshTimer()
        observeVideo()
    }

    private fun loadVideo(videoDetails: VideoDto?) {
        loadPlaylist(videoDetails)
    }

    private fun loadPlaylist(videoDetails: VideoDto?) {
        viewModelScope.launch {

            var isContinousListeningEnabled = false

            // With no video, the null details and a UI state of empty defaults are still posted so
            // observers are notified, and nextVideoData is left unchanged.
            if (videoDetails == null){
                _videoDetailsData.postValue(videoDetails)
                _uiStateData.postValue(createUiState(videoDetails, isContinousListeningEnabled))
                return@launch
            }

            // containerSlug is read when the video arrives, so a slug set later only affects later
            // loads.
            containerSlug?.let {
                val videos = getVideoPlaylistService.getPlaylist(it)

                // Continuous playback needs a non-empty playlist, so a container whose playlist is
                // empty still gives false.
                isContinousListeningEnabled = videos.isNotEmpty()

                // If the current id is in the playlist, that playlist entry decides the next
                // video; otherwise the video's own nextVideo is used.
                val selectedVideo = videos.firstOrNull { it.id == videoDetails.id }
                if (selectedVideo != null) {
                    _nextVideoData.postValue(selectedVideo.nextVideo)
                } else {
                    _nextVideoData.postValue(videoDetails.nextVideo)
                }
            } ?: run {
                _nextVideoData.postValue(videoDetails.nextVideo)
            }

            // Posted after nextVideoData. postValue delivers only the latest value if several are
            // posted before the main thread runs.
            _videoDetailsData.postValue(videoDetails)
            _uiStateData.postValue(createUiState(videoDetails, isContinousListeningEnabled))
        }
    }

    private fun createUiState(videoDetails: VideoDto?, continuousListeningEnabled: Boolean): VideoPlayerParams {
        // The container slug reaches the player only when continuous playback is on.
        val slug = if (continuousListeningEnabled) containerSlug else null

        return VideoPlayerParams(
            title = videoDetails?.label ?: "",
            trackUUID = videoDetails?.uuid,
            image = getImageUrl(
                videoDetails?.images,
                AspectRatioIdentifier.LARGE
            ),
            qubConnectId = videoDetails?.pfuId,
            adsParameters = videoDetails?.buildAdParams(
                configService.timeoutConfig.adsBaseUrl,
                isFeatureEnabled(),
                getAnonymousIdUseCase.execute(),
                customTargetingService?.properties ?: emptyMap(),
                customAdsParameters?.getSettings() ?: emptyMap()
            ),
            containerSlug = slug,
            castTrackingObject = castTrackingObject,
            autoPlay = true,
            referenceId = videoDetails?.referenceId ?: "",
            vamContext = videoDetails?.vamContext.orEmpty().withConfigContext(),
            defaultScreenOrientation = appHelper.defaultScreenOrientation,
            showTitle = videoDetails?.mediaSubTitle,
            resumePosition = resumePosition,
            accessToken = authenticationService.loadUserSession()?.accessToken,
            refreshToken = authenticationService.loadUserSession()?.refreshToken,
            idToken = authenticationService.loadUserSession()?.idToken,
            familyType = authenticationService.loadUserSession()?.uuid,
            nextId = videoDetails?.nextVideo?.id,
            shouldShowAds = videoDetails?.shouldShowAds ?: false,
            progress = videoDetails?.getWatchedProgress(),
        )
    }

    private fun observeVideo() {
        getContentLiveData().observeForever(videoObserver)
    }

    private fun trackVideo(videoDetails: VideoDto, analyticsDto: AnalyticsDto) {
        analyticsEventService.trackVideoStart(videoDetails, analyticsDto)
    }

    private fun startRefreshTimer() {
        cancelRefreshTimer()
        refreshTimer = Timer().apply {
            schedule(
                object : TimerTask() {
                    // Runs on the Timer's own thread, which is why enableAutoPlay posts the value
                    // rather than setting it.
                    override fun run() {
                        enableAutoPlay()
                    }
                },
                configService.timeoutConfig.shouldContinueDelayMs
            )
        }
    }

    private fun enableAutoPlay() {
        _autoPlayData.postValue(true)
    }

    fun loadVideoDetails(slug: String, refresh: Boolean, clean: Boolean) {
        // The paging source has to be bound to the base class's LiveData and to this ViewModel
        // before refreshContent triggers a load.
        videoDetailsPagingSource.initialize(loadedContentLiveData, getDataLiveData(), getRefreshLiveData(), this, slug)
        super.refreshContent(refresh, clean)
    }

    override fun onCleared() {
        super.onCleared()
        getVideoPlaylistService.clear()
        // Needed because observeForever is not tied to a lifecycle; without this call the content
        // LiveData keeps a reference to this ViewModel after it is cleared.
        getContentLiveData().removeObserver(videoObserver)
        cancelRefreshTimer()
    }

    fun restartRefreshTimer() {
        startRefreshTimer()
    }

    fun cancelRefreshTimer() {
        // Only stops the pending task; autoPlayData keeps any value already posted.
        refreshTimer?.cancel()
    }

    fun trackCurrentVideo(analyticsMetadata: AnalyticsDto?) {
        // The view is reported whenever content is loaded; the start event also needs analytics
        // metadata.
        getContentLiveData().value?.let {
            reportVideo(it)
            analyticsMetadata?.let { metadata ->
                trackVideo(it, metadata)
            }
        }
    }

    fun reportVideo(videoDetails: VideoDto) {
        analyticsEventService.trackVideoView(videoDetails)
    }

    fun setContainerSlug(containerSlug: String) {
        this.containerSlug = containerSlug
    }
}
