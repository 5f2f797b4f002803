/*
 * Holds one content item as pending and publishes it to the shared content LiveData only after the
 * paged list has been set. setContent records the pending item, setInitialStates decides whether
 * to publish it, and refreshContent arms a one-shot flag that forces an item with an unchanged
 * slug to be published again. playingContent keeps the item that was shown before the latest swap
 * or clear. The class also sends playback and ad-click events to the analytics tracker and checks
 * the pause-ads feature for the subclass's typology.
 */
package app.video4

import outline.PositionLabeler
import app.tracking.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.auth.session.SessionStore
import app.cardstate.UiState
import androidx.lifecycle.LiveData
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.moremenu.command.ShareContentCommand
import app.config2.AppConfigSource
import content.LazyContentLoader
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import app.feature.PauseAdsFeature
import app.multicontent2.BaseMultiContentPagingSource
import app.multicontent2.CompleteInfoService
import clock.Clock
import app.multicontent3.MultiContentViewModel

@Suppress("UNCHECKED_CAST")
open abstract class BaseContentViewModel<T : ContentDto>(
    private val analyticsEventService: AnalyticsTracker,
    private val configService: AppConfigSource,
    private val featureFlagService: FeatureChecker,
    private val videoPagingSource: BaseMultiContentPagingSource,
    getCompleteInfoService: CompleteInfoService,
    authenticationService: SessionStore,
    lazyLoadContentUseCase: LazyContentLoader,
    exclusiveContentDialogService: ExclusiveContentDialogService,
    shareCommand: ShareContentCommand,
    clock: Clock,
    advertisementPositionResolver: PositionLabeler
) : MultiContentViewModel(lazyLoadContentUseCase, videoPagingSource, getCompleteInfoService, configService, exclusiveContentDialogService, shareCommand = shareCommand, clock = clock, advertisementPositionResolver = advertisementPositionResolver) {

    /**
     * Unchecked cast of the inherited LiveData. It holds whatever setContent passed to the parent,
     * read here as T.
     */
    fun getContentLiveData(): LiveData<T?> = contentLiveData as LiveData<T?>
    // Tracks the item pending publication
    private var pendingContent: T? = null
    // Stores the previously published content
    private var playingContent: T? = null
    var resumePosition: Int? = null
    // One-shot flag that forces republishing content with the same slug
    private var needsRefresh = false

    abstract val typology: TypologyEnum

    private val authenticationService: SessionStore = authenticationService

    fun isFeatureEnabled(): Boolean {
        // The feature check is scoped by the subclass's typology, so each content type can be
        // switched on or off on its own.
        return featureFlagService.isFeatureEnabled(PauseAdsFeature(typology))
    }

    fun getPlayingContent() = playingContent

    companion object {}

    override fun setInitialStates(data: List<UiState>?) {
        super.setInitialStates(data)
        // After the list is updated, publish the pending content if it changed or requires refresh
        pendingContent?.let { pending ->
            if (pending.slug != contentLiveData.value?.slug || needsRefresh) {
                // Clearing the flag here makes the next same-slug update skip publishing again.
                needsRefresh = false
                // Falls back to the pending item when nothing was published yet, so playingContent
                // is set after the first publish.
                playingContent = (contentLiveData.value as T?) ?: pendingContent
                contentLiveData.value = pending
            }
        }
        // Posted on every call, whether or not content was published.
        dialogEvents.postValue(false)
    }

    fun refreshContent(isRefresh: Boolean, isResume: Boolean) {
        // Force republishing the current content after this load
        if (shouldFetch(isRefresh, isResume)) needsRefresh = true
        // The flag is armed before the paging update starts, so the next setInitialStates
        // republishes the pending item even if its slug matches.
        updatePagingSource(videoPagingSource, isRefresh, isResume)
    }

    fun isLoggedIn() = authenticationService.isLoggedIn()

    fun trackPlaybackStart() = analyticsEventService.trackEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_PLAYING.value, null)
    fun trackPlaybackPause() = analyticsEventService.trackEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CANCELED.value, null)
    fun trackPlaybackComplete() = analyticsEventService.trackEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_ENDING.value, null)
    /**
     * Stop sends the same cancel event as pause.
     */
    fun trackPlaybackStop() = analyticsEventService.trackEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_CANCELED.value, null)
    fun trackAdClick() = analyticsEventService.trackEvent(EventType.TRACK, TrackingEventType.TRACK_PLAYER_AD_CLICKED.value, null)

    fun setTrackingEnabled(enabled: Boolean) = analyticsEventService.setTrackingEnabled(enabled)

    fun clearSelection() {
        // Keep the last published content when clearing selection
        playingContent = contentLiveData.value as T?
        // Clear current selection/pending
        pendingContent = null
        // After this, setInitialStates has no pending item and publishes nothing until setContent
        // supplies a new one.
        contentLiveData.value = null
    }

    /**
     * Returns a new map and leaves the receiver unchanged. An existing "c3" entry is overwritten
     * with the channel's dmpSiteId.
     */
    fun Map<String, String>.withConfigContext(): Map<String, String> {
        val mutableMap = mutableMapOf<String, String>()
        mutableMap.putAll(this)
        mutableMap["c3"] = configService.channelConfig.dmpSiteId
        return mutableMap
    }

    override fun setContent(content: ContentDto?) {
        // Store the incoming content as pending, or null if none
        super.setContent(content)
        // Recorded after the parent call. Publishing waits for the next setInitialStates.
        pendingContent = content as T?
    }
}
