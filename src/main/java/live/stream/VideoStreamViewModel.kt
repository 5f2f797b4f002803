/*
 * Drives the video stream screen: it loads a stream by slug through the paging source, turns each
 * loaded stream into player parameters with ads, analytics and session tokens, and reports play
 * events. Every new content value also triggers live program resolution, whose resolved streams
 * feed the summary LiveData once they carry a white channel logo. Content only arrives after
 * loadVideoStream hands the paging source its target LiveData and slug, and the forever observer
 * registered at construction is removed in onCleared.
 */
package live.stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsContext
import annotations.Keep2
import app.analytics.PropertiesProvider
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.content.model.getImageUrl
import app.livestream.LiveProgramResolver
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.tracking.AnalyticsTracker
import app.video4.BaseContentViewModel
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import content.LazyContentLoader
import uj.commands.Executable
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import app.AppHelper
import kotlinx.coroutines.launch
import outline.PositionLabeler
import outline.SettingsSource
import player.VideoPlayerParams
import clock.Clock
import java.util.UUID

@Keep2
class VideoStreamViewModel(
    private val analyticsEventService: AnalyticsTracker,
    private val configService: AppConfigSource,
    private val authenticationService: SessionStore,
    featureFlagService: FeatureChecker,
    private val appHelper: AppHelper,
    private val castTrackingObject: CastTrackingObject,
    private val videoStreamPagingSource: VideoStreamPagingSource,
    getCompleteInfoService: CompleteInfoService,
    private val liveProgramResolverService: LiveProgramResolver,
    lazyLoadContentUseCase: LazyContentLoader,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    getAnonymousIdUseCase: Executable,
    shareCommand: ShareContentCommand,
    clock: Clock,
    advertisementPositionResolver: PositionLabeler,
    private val customTargetingService: PropertiesProvider?,
    private val customAdsParameters: SettingsSource?
) : BaseContentViewModel<VideoStreamDto>(
    analyticsEventService, configService, featureFlagService,
    videoStreamPagingSource, getCompleteInfoService, authenticationService,
    lazyLoadContentUseCase, exclusiveContentDialogService, shareCommand, clock, advertisementPositionResolver
) {

    override val typology: TypologyEnum = TypologyEnum.VIDEO_STREAM

    /**
     * Set only from the resolver flow, not from loaded content, so it stays empty until a resolved
     * stream with a white logo URL arrives.
     */
    private val _summaryLiveData = MutableLiveData<VideoStreamDto>()
    val summaryLiveData: LiveData<VideoStreamDto>
        get() = _summaryLiveData

    val referenceIdLiveData: LiveData<String?> =
        getContentLiveData().map { it?.referenceId }
    val channelLogoLiveData: LiveData<String?> =
        getContentLiveData().map { it?.channelLogoUrl }

    /**
     * Runs on each content emission while observed, so every emission gets a fresh session id, a
     * fresh anonymous id call and the session read at that moment; a null stream still yields
     * params with empty strings, no ads parameters and shouldShowAds false.
     */
    val summaryUiLiveData: LiveData<VideoPlayerParams> = getContentLiveData().map{ videoStream ->
        VideoPlayerParams(
            qubConnectId = videoStream?.pfuId,
            // The players look the stream up in the catalog by its reference id.
            referenceId = videoStream?.referenceId ?: "",
            title = videoStream?.label ?: "",
            showTitle = videoStream?.label ?: "",
            trackUUID = videoStream?.uuid,
            image = videoStream?.images.getImageUrl(AspectRatioIdentifier.LARGE),
            autoPlay = true,
            adsParameters = videoStream?.let { stream ->
                stream.buildAdRequest(
                    configService.timeoutConfig.adsBaseUrl,
                    isFeatureEnabled(),
                    getAnonymousIdUseCase.execute(),
                    customTargetingService?.properties ?: mapOf(),
                    customAdsParameters?.getSettings() ?: mapOf()
                )
            },
            analyticsContext = AnalyticsContext(
                sessionId = generateSessionId(),
                userId = authenticationService.loadUserSession()?.uuid,
                channelId = configService.timeoutConfig.id,
                channelName = configService.timeoutConfig.title,
                sourcePage = sourcePage,
                sourceArea = sourceSection
            ),
            // The config context is merged in even when the stream has no VAM context
            vamContext = (videoStream?.vamContext ?: mapOf()).withConfigContext(),
            daiAssetKey = videoStream?.daiAssetKey,
            accessToken = authenticationService.loadUserSession()?.accessToken,
            refreshToken = authenticationService.loadUserSession()?.refreshToken,
            idToken = authenticationService.loadUserSession()?.idToken,
            familyType = authenticationService.loadUserSession()?.uuid,
            resumePosition = resumePosition,
            castTrackingObject = castTrackingObject,
            shouldShowAds = videoStream?.shouldShowAds ?: false
        )
    }

    /**
     * Declared above the init block because property initializers run in order; placed below, it
     * would still be null when observeForever registers it.
     */
    private val referenceIdObserver = Observer<VideoStreamDto?> { videoStreamDto ->
        resolveDirectPrograms(videoStreamDto)
    }

    /**
     * Read inside the summaryUiLiveData mapping, so a value set after a stream has emitted only
     * affects later emissions.
     */
    var sourcePage: String = ""
    var sourceSection: String = ""

    init {
        observeReferenceId()
        observeVideoStreamSummaryResolver()
    }

    private fun observeReferenceId() {
        // observeForever keeps this observer active without a lifecycle owner, so it fires on
        // every content change until onCleared removes it; if content is already set it fires at
        // once.
        getContentLiveData().observeForever(referenceIdObserver)
    }

    private fun observeVideoStreamSummaryResolver() {
        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope, which ends when the ViewModel is
            // cleared.
            liveProgramResolverService.getVideoStreams().collect{
                // Streams without a white logo URL are dropped, leaving the previous summary in
                // place.
                if (it.channelWhiteLogo?.url != null) {
                    _summaryLiveData.value = it
                }
            }
        }
    }

    private fun resolveDirectPrograms(videoStream: VideoStreamDto?) {
        // A null stream launches nothing; otherwise resolution runs in its own coroutine for a
        // single-item list, passing this coroutine scope and false.
        videoStream?.let {
            viewModelScope.launch {
                liveProgramResolverService.resolveLivePrograms(this, listOf(it), false)
            }
        }
    }

    fun generateSessionId():String {
        return UUID.randomUUID().toString()
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal the forever observer would keep the ViewModel referenced from the
        // content LiveData.
        getContentLiveData().removeObserver(referenceIdObserver)
    }

    fun loadVideoStream(slug: String, forceRefresh: Boolean, showProgress: Boolean) {
        // Called before refreshContent so the source holds this slug and these LiveData targets
        // when the refresh runs.
        videoStreamPagingSource.initialize(loadedContentLiveData, getDataLiveData(), getRefreshLiveData(), this, slug)
        super.refreshContent(forceRefresh, showProgress)
    }

    fun trackShare() {
        // Each tracking method does nothing while no content is loaded.
        getContentLiveData().value?.let {
            analyticsEventService.trackStreamPlay(it)
        }
    }

    fun trackVideoEvent(analyticsDto: AnalyticsDto) {
        getContentLiveData().value?.let{
            analyticsEventService.trackStreamEnd(it, analyticsDto)
        }
    }

    fun trackVideoAction(analyticsDto: AnalyticsDto) {
        getContentLiveData().value?.let{
            analyticsEventService.trackStreamStart(it, analyticsDto)
        }
    }
}
