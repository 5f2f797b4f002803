/*
 * Shows a paged list of library items for one content owner and a set of media types, with a
 * header fragment above the list. initDependencies reads owner, media types and title from the
 * navigation arguments. Those values feed fetchData, and the header's onHeaderCreated callback can
 * later replace the media types. observePaging pushes the view model's paging flow into the
 * adapter, and dialog events switch the loading footer. Every open* callback builds a navigation
 * action from the tapped item's slug and title, along with the fragment's single library
 * analyticsDto.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.FeedNavigationActions
import com.sydarix.qub.toolbox.NavigationActions
import com.sydarix.tvaplus.R
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.ValueChangeListener
import com.sydarix.qub.toolbox.VideoDetailsNavigationActions
import com.sydarix.qub.toolbox.VideoParentNavigationActions
import toolbox.multicontent.base.MultiContentBase
import app.media.header.HeaderListener
import app.media.header.MediaHeaderFragmentFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.media.ui.BaseMediaFragment
import app.media.ui.MixedContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.json2.letIfNotBlank

open class LibrarySeeAllFragment : BaseMediaFragment(), ValueChangeListener, HeaderListener {
    /**
     * Set only in initDependencies when arguments exist; if the fragment has no arguments these
     * lateinit fields stay unset, and reading them throws UninitializedPropertyAccessException.
     */
    protected lateinit var owner : ContentOwnerEnum
    protected lateinit var mediaTypes: List<MediaTypeEnum>

    private lateinit var title: String

    private var hasPendingRefresh = false

    /**
     * Resolved through Koin on first read; contentViewModel returns it unless a subclass overrides
     * that property.
     */
    private val viewModel: MultiContentBase by viewModel()

    /**
     * Built once per fragment with the library source type and shared by every navigation action
     * this screen creates.
     */
    private val analyticsDto = AnalyticsDto(SOURCE_TYPE.value)

    open val contentViewModel: MultiContentBase
        get() = viewModel

    /**
     * Defaults to contentViewModel; it is what getLoadStateHolder returns, so the two differ only
     * if a subclass overrides one of them.
     */
    open val pagingViewModel: MultiContentBase
        get() = contentViewModel

    override fun initDependencies() {
        arguments?.let {
            val safeArgs: LibrarySeeAllFragmentArgs = LibrarySeeAllFragmentArgs.fromBundle(it)
            this.owner = safeArgs.owner
            // Names must match a constant exactly, so any string without one maps to UNKNOWN
            // instead of throwing. The list keeps input order and length, so ["X", "bad"] gives
            // two entries, the second UNKNOWN.
            this.mediaTypes = safeArgs.mediaTypes.map {mediaType ->
                try {
                    enumValueOf<MediaTypeEnum>(mediaType)
                } catch (e: IllegalArgumentException) {
                    MediaTypeEnum.UNKNOWN
                }
            }
            this.title = safeArgs.title
        }
    }

    override fun openStory(story: StoryDto) = StoryDirections.storyAction(story.slug)

    override fun openVideo(video: VideoDto) = VideoDetailsNavigationActions.factory.create(
        slug = video.slug,
        videoTitle = video.title,
        analyticsDto = analyticsDto,
        containerSlug = video.containerSlug
    )

    override fun openVideoParent(videoParentDto: VideoParentDto) =
        VideoParentNavigationActions.factory.create(
            slug = videoParentDto.slug,
            videoParentTitle = videoParentDto.title,
            analyticsDto = analyticsDto
        )

    override val emptyTextRes get() = com.sydarix.tvaplus.R.string.empty_library

    override fun shouldTrackPlayback(): Boolean {
        return false
    }

    override fun createAdapter(): MixedContentAdapter =
        MixedContentAdapter(context, clickListener, moreMenuListener, contentViewModel.getLoadStateHolder(), featureChecker,
            permissionsChecker, viewLifecycleOwner, themeHost)

    override fun getLoadStateHolder(): BaseViewModel = pagingViewModel

    override fun initViewModel() {
        // Depends on title having been set by initDependencies.
        setToolbarTitle(title)
    }

    override val persistEnabled: Boolean
        get() = hasPendingRefresh

    private fun bindPresenter() {
        adapter.setPagingDataListener(this)
    }

    private fun observeLoading() {
        contentViewModel.dialogEvents.observe(viewLifecycleOwner) { onValueChanged(it) }
    }

    override fun setupLoadState() {
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // registered again each time it is recreated.
        super.setupLoadState()
        bindPresenter()
        observeLoading()
        // Refresh events (a sign-in or sign-out) always trigger refreshData(true, false).
        analytics.refreshLiveData.observe(viewLifecycleOwner) { refreshData(true, false) }
    }

    override fun setupViews() {
        super.setupViews()
        ensureHeaderFragment()
        // Reading the property creates the view model
        contentViewModel
    }

    private fun ensureHeaderFragment() {
        // If the child manager still holds a header in the container, it is reattached instead of
        // a second one being added. The factory may return null for these media types, and then no
        // header is shown and the container visibility is left unchanged.
        val existingFrag = childFragmentManager.findFragmentById(R.id.seeAllHeaderContainer)

        if (existingFrag == null) {
            MediaHeaderFragmentFactory.createHeaderFragment(mediaTypes, this)?.let{ frag ->
                showHeaderFragment(frag)
            }

        } else {
            replaceHeaderFragment(existingFrag)
        }

    }
    private fun showHeaderFragment(fragment: Fragment) {
        containerView?.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
            .add(R.id.seeAllHeaderContainer, fragment)
            .commit()
    }

    private fun replaceHeaderFragment(fragment: Fragment) {
        containerView?.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
            .attach(fragment)
            .commit()

    }

    override fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
        // Whether to fetch is decided entirely by the content view model.
        return contentViewModel.shouldFetch(shouldRefreshData, shouldPersistData)
    }

    override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // Uses the current mediaTypes, which onHeaderCreated may have replaced since
        // initDependencies.
        contentViewModel.fetchContent(owner, mediaTypes, shouldRefreshData, shouldPersistData)
    }

    override fun onValueChanged(isLoading: Boolean) {
        footerLayout?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun observePaging() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start.
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                contentViewModel.getPagingFlow().collectLatest {
                    adapter.submitData(it)
                }
            }
        }

    }

    override fun onHeaderClick() {
        trackMediaTrackList(getCurrentMediaTrackList())
    }

    /** The header's filter chose the media types to list: they are fetched anew. */
    override fun onHeaderCreated(mediaTypes: List<MediaTypeEnum>) {
        this.mediaTypes = mediaTypes
        refreshData(true, false)
    }

    /**
     * The mediaTrack argument is ignored. The list holds only the adapter's loaded items that are
     * PlayableMedia, in display order.
     */
    override fun getCurrentMediaTrackList(mediaTrack: PlayableMedia?) =
        adapter.snapshot().items.filterIsInstance<PlayableMedia>()

    override fun openAudioShow(audioShow: AudioShowDto) =
        NavigationActions.factory.create(
            slug = audioShow.slug,
            telraFenTitle = audioShow.label,
            analyticsDto = analyticsDto
        )

    /**
     * The navigation action comes from the slug passed through letIfNotBlank, with the feed's own
     * title.
     */
    override fun openFeed(feedDto: FeedDto) = feedDto.slug.letIfNotBlank { slug->
        FeedNavigationActions.factory.create(analyticsDto = analyticsDto, slug = slug, title = feedDto.title)
    }

    companion object {
        private val SOURCE_TYPE = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_LIBRARY
    }
}
