/*
 * Routes a family-typed browse screen to one of several child video view models, each matched by
 * its childFamilyType. When the browse state changes, the browse key is parsed into a family type
 * and kept only if it is VIDEO, RADIO or LIVRE. The kept type is then published, and getPagingFlow
 * and setContent act on the child for that stored type. Content set this way reaches both the
 * parent and the child, and is reported to the analytics tracker with the current family type.
 */
package app.browse.home

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.cardstate.UiState as ContentUiState
import content.LazyContentLoader
import clock.Clock
import app.moremenu.command.ShareContentCommand
import app.multicontent2.CompleteInfoService
import app.multicontent3.MultiContentViewModel
import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.Flow
import browse.BrowseStateCache
import state.RefreshStateObserver
import outline.PositionLabeler
import preferences.PreferencesStore
import app.config2.AppConfigSource

class FamilyBrowseViewModel(
    homePagePagingSource: HomePagePagingSource,
    getCompleteInfoService: CompleteInfoService,
    analyticsEventService: AnalyticsTracker,
    lazyLoadContentUseCase: LazyContentLoader,
    childrenViewModels: List<@JvmSuppressWildcards BaseVideoViewModel>,
    browseStateService: BrowseStateCache,
    refreshStateService: RefreshStateObserver,
    shareCommand: ShareContentCommand,
    clock: Clock,
    configService: AppConfigSource,
    advertisementPositionResolver: PositionLabeler,
    propertiesService: PreferencesStore,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = homePagePagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    browseStateService = browseStateService,
    refreshStateService = refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
) {

    private val analyticsService = analyticsEventService
    private val childViewModels = childrenViewModels
    private val browseStateCache: BrowseStateCache = browseStateService
    private val propertiesService = propertiesService

    private fun resolveFamilyType(familyType: FamilyTypeEnum): FamilyTypeEnum {
        return if (isSupportedFamilyType(familyType)) familyType else FamilyTypeEnum.RADIO
    }

    private fun isSupportedFamilyType(familyType: FamilyTypeEnum): Boolean {
        return familyType == FamilyTypeEnum.VIDEO ||
            familyType == FamilyTypeEnum.RADIO ||
            familyType == FamilyTypeEnum.LIVRE
    }

    /**
     * Current family type, read by getFamilyType, getPagingFlow and setContent; only
     * onBrowseStateChanged changes it.
     */
    private var familyType: FamilyTypeEnum = FamilyTypeEnum.INFO

    private val familyTypeLiveData = MutableLiveData<FamilyTypeEnum>()
    private val pendingContentLiveData = MutableLiveData<ContentDto?>()

    /**
     * Returns the first child whose childFamilyType matches, or null when none does.
     */
    fun findChildViewModel(familyType: FamilyTypeEnum): BaseVideoViewModel? =
        childViewModels.firstOrNull { it.childFamilyType == familyType }

    // Falls back to the first child's flow when no child handles the family type
    fun getContentFlowFor(familyType: FamilyTypeEnum): Flow<PagingData<ContentUiState>> =
        findChildViewModel(familyType)?.getPagingFlow() ?:
        childViewModels[0].getPagingFlow()



    fun logAnalyticsEvent(familyType: FamilyTypeEnum, dto: ContentDto?) {

        analyticsService.trackFamilyContent(
            familyType = familyType,
            content = dto
        )
    }

    /**
     * Calls super.setContent rather than this class's override, so the slug check is skipped and
     * the call does not recurse; the analytics event uses the stored family type, not the child's.
     */
    fun updateChildContent(currentChildViewModel: BaseVideoViewModel,dto: ContentDto?) {
        super.setContent(dto)
        currentChildViewModel.setContent(dto)
        logAnalyticsEvent(familyType,dto)
    }

    override fun getFamilyType() = familyType

    override fun isBrowseEnabled(): Boolean = true

    /**
     * The browse key must equal an enum constant name exactly: "RADIO" gives RADIO, while "radio"
     * or an unknown key throws IllegalArgumentException and yields null. In that case the family
     * type is left unchanged, as it is for a known but unsupported value such as INFO.
     */
    override fun onBrowseStateChanged(browseState: BrowseState) {
        val browseFamilyType = try {
            FamilyTypeEnum.valueOf(browseState.browseKey)
        } catch (e: IllegalArgumentException) {
            null
        }

        val supportedFamilyType = browseFamilyType?.takeIf(::isSupportedFamilyType)
        if (supportedFamilyType != null) {
            familyType = resolveFamilyType(supportedFamilyType)
            familyTypeLiveData.value = familyType
        }
        // The base class is notified only after the family type is updated, so anything it reads
        // through getFamilyType or getPagingFlow already reflects the new key.
        super.onBrowseStateChanged(browseState)
    }

    override fun getPagingFlow() = getContentFlowFor(familyType)

    /**
     * When no child matches, or the matching child holds no content, nothing is set.
     */
    override fun onFamilyTypeChanged(familyType: FamilyTypeEnum) {
        // Reuses the content already held by the matching child view model
        findChildViewModel(familyType)?.contentLiveData?.value?.let {
            super.setContent(it)
        }
    }

    override fun setContent(dto: ContentDto?) {
        // Only forwards the content while the current child has no slug yet
        findChildViewModel(familyType)?.takeIf {
            // A child whose slug LiveData already holds a value receives nothing, so later content
            // never replaces what it shows.
            it.getContentSlugLiveData().value == null
        }?.let {
            updateChildContent(it, dto)
        }
    }

}
