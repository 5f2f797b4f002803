/*
 * Base fragment for a parent video entity's detail screen, such as a series with seasons, episodes
 * and related content. It builds three child adapters (season selector, season episodes, related
 * contents) and hands them to a ParentContentAdapter header. It then observes the
 * MediaDetailViewModel's LiveData to fill them and update the header. Selecting a season or a
 * numbered item of the subclass's item type navigates to that entity and refreshes the screen.
 * Subclasses supply the identity, titles, analytics and visibility flags through the abstract
 * members.
 */
package app.lifecycle2

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import app.cardstate.CardItemUiState
import app.cardstate.UiState2
import app.content.model.VideoContentDto
import app.home.content.BaseContentAdapter
import app.home.feed.FeedAdapter2
import app.parentcontent.ParentContentAdapter
import app.multicontent.card.MultiContentAdapter
import app.multicontent.card.OnPositionSelectedListener
import app.multicontent2.BaseMultiContentFragment
import app.navigation3.ItemClickHandler
import app.navigation3.ItemClickListener
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.hideKeyboardForFragment
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.observeOnce
import com.sydarix.tvaplus.R
import org.koin.android.ext.android.get

abstract class BaseParentContentFragment<T : VideoContentDto> : BaseMultiContentFragment() {

    /**
     * Its ordinal is compared against the clicked position in createNavigator to detect a numbered
     * item of this kind.
     */
    abstract val itemType: ItemType

    /**
     * Id passed to reloadContent whenever a load is requested.
     */
    abstract val contentId2: String

    /**
     * Toolbar title set in onViewCreated, before titleLiveData delivers one.
     */
    abstract val title2: String

    /**
     * Passed to the header adapter as its blurry-image switch.
     */
    abstract val isSeasonSelectorVisible: Boolean

    abstract val clickListener: View.OnClickListener

    /**
     * Null skips the screen-view tracking.
     */
    abstract val analyticsDto: AnalyticsDto?

    open lateinit var seasonsAdapter: MultiContentAdapter

    open lateinit var seasonEpisodesScreenAdapter: FeedAdapter2

    open lateinit var relatedContentsScreenAdapter: FeedAdapter2

    private var refreshPending = false

    /**
     * This is null when the header adapter is not a ParentContentAdapter, and every presenter call
     * is then skipped.
     */
    private val presenter: ParentContentAdapter<T>?
        get() = multiContentHeaderAdapter as? ParentContentAdapter<T>

    /**
     * The `as` cast throws ClassCastException if the base viewModel is not a MediaDetailViewModel.
     */
    open val viewModel2: MediaDetailViewModel<T>
        get() = viewModel as MediaDetailViewModel<T>

    private fun observeRelatedContents() {
        this.viewModel2.relatedContentsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Null or empty lists are ignored, so a later empty emission leaves the previous
                // related items on screen.
                if (it.isNullOrEmpty().not()) {
                    submitRelatedContents(it)
                }
            }
        )
    }

    private fun observeSeasons() {
        this.viewModel2.seasonEpisodesLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Same rule as related contents: an empty season list does not clear the selector.
                if (it.isNullOrEmpty().not()) {
                    submitSeasons(it)
                }
            }
        )
    }

    private fun observeSelectedContent() {
        this.viewModel2.parentContentLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The library visibility is set before the content so the header binds with the
                // current typology setting.
                presenter?.setLibraryVisible(viewModel2.isTypologyFeatureEnabled())
                presenter?.setContent(it)
            }
        )
    }

    private fun observeAdvertisement() {
        viewModel2.advertisementLiveData.observe(viewLifecycleOwner) {
            presenter?.setAdRequest(it)
        }
    }

    private fun observeSeasonZero() {
        viewModel2.seasonZeroLiveData.observe(viewLifecycleOwner) {
            presenter?.setSeasonsVisible(it)
        }
    }

    private fun trackScreenView() {
        // Local copy because an abstract property cannot be smart-cast after the null check.
        val analyticsDto = analyticsDto
        if (analyticsDto != null) {
            viewModel2.trackAnalytics(analyticsDto)
        }
    }

    private fun setupSeasons() {
        seasonsAdapter = MultiContentAdapter(
            navigator = navigator,
            onPositionSelectedListener = object : OnPositionSelectedListener {
                override fun onPositionSelected(position: Int) {
                    // The position indexes the season list in seasonEpisodesLiveData; a null list
                    // or null id does nothing.
                    viewModel2.seasonEpisodesLiveData.value?.get(position)?.id?.let { identifier ->
                        viewModel2.navigateToUrl(identifier)
                        refresh(shouldRefreshData = true)
                    }
                }
            },
            lifecycleOwner = viewLifecycleOwner,
            onMultiContentClickListener = stepListener,
            clock = viewModel.clock,
            resolutionDelay = viewModel.cacheDuration,
            themeProvider = get(),
        )
    }

    private fun setupSeasonEpisodes() {
        seasonEpisodesScreenAdapter = createScreenAdapter()
        seasonEpisodesScreenAdapter.updateNavigator(navigator)
    }

    private fun setupRelatedContents() {
        relatedContentsScreenAdapter = createScreenAdapter()
        relatedContentsScreenAdapter.updateNavigator(navigator)
    }

    private fun submitRelatedContents(relatedContents: List<UiState2>?) {
        // resetAndSubmit replaces the whole related list instead of merging it.
        relatedContentsScreenAdapter.resetAndSubmit(lifecycle, relatedContents ?: emptyList())
    }

    private fun loadSeasonEpisodes(position: Int) {
        val episodes = viewModel2.getEpisodesForSeason(position)
        // The season's episodes arrive as a complete list, wrapped in a single static PagingData.
        seasonEpisodesScreenAdapter.submitData(lifecycle, PagingData.from(episodes))
    }

    private fun submitSeasons(seasons: List<CardItemUiState>?) {
        seasonsAdapter.updateStates(seasons ?: emptyList())
        // After new states the adapter's current position is reloaded, so the episode list always
        // matches the selected season.
        loadSeasonEpisodes(seasonsAdapter.currentPosition)
    }

    private fun bindSeasonEpisodes() {
        // Reuses the main screen adapter's listener, so it must be set up before this runs.
        val seeAllClickListener = multiContentScreenAdapter.seeAllClickListener
        seasonEpisodesScreenAdapter.seeAllClickListener = seeAllClickListener
    }

    private fun bindRelatedContents() {
        val seeAllClickListener = multiContentScreenAdapter.seeAllClickListener
        relatedContentsScreenAdapter.seeAllClickListener = seeAllClickListener
    }

    private fun showMoreOptions() {
        // Does nothing until parent content has loaded.
        viewModel2.parentContentLiveData.value?.let {
            showMoreMenu(createMoreMenu(it))
        }
    }

    override fun createHeaderAdapter(): BaseContentAdapter {
        // Reads the lateinit child adapters, so they must be assigned first; reading one before
        // assignment throws UninitializedPropertyAccessException.
        return ParentContentAdapter<T>(
            context,
            onShowMoreDescriptionTextViewListener = clickListener,
            seasonsAdapter = seasonsAdapter,
            seasonEpisodesScreenAdapter = seasonEpisodesScreenAdapter,
            displayBlurryImage = isSeasonSelectorVisible,
            seasonEpisodesRecyclerViewHasFixedSize = isSeasonEpisodesEnabled,
            relatedContentsRecyclerViewHasFixedSize = isRelatedContentsEnabled,
            relatedContentsScreenAdapter = relatedContentsScreenAdapter,
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = parentFragmentManager,
            adManagerService = viewModel2.adManagerService,
            advertisementPositionResolver = viewModel2.advertisementPositionResolver,
            themeProvider = get(),
        )
    }

    /**
     * Subclasses override these; they decide whether the episode and related lists get fixed size.
     */
    open val isSeasonEpisodesEnabled: Boolean = true

    open val isRelatedContentsEnabled: Boolean = true

    override fun observeViewModel() {
        // Base observers are registered first, then this screen's.
        super.observeViewModel()
        observeNavigation()
        observeRelatedContents()
        observeSeasons()
        observeSeasonZero()
        observeSelectedContent()
        observeAdvertisement()
    }

    override fun createNavigator(): ItemClickListener {
        return object : ItemClickHandler(
            context,
            findNavController(),
            sharingService,
            TrackingSourceType.SOURCE_TYPE_CONTENT,
        ) {
            override fun onItemClick(position: Int, item: MultiContentData) {
                // Base click handling always runs; the navigation below is extra. Example: with
                // itemType ordinal 2, a click at position 2 on title "3" navigates to that item's
                // id and refreshes, while a title of "Trailer" does not parse and only the base
                // handling runs.
                super.onItemClick(position, item)
                if (position == itemType.ordinal && item.title.toLongOrNull() != null) {
                    viewModel2.navigateToUrl(item.id)
                    refresh(shouldRefreshData = true)
                }
            }
        }
    }

    override fun isVerticalSpacingEnabled(): Boolean {
        return refreshPending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment itself as owner, not the view, so it survives
        // view recreation and fires once for the first content.
        observeContent2()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The more menu exists only when sharing is enabled, so menu_more cannot be selected
        // otherwise.
        if (viewModel2.isShareEnabled()) {
            inflater.inflate(R.menu.menu_more, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_more) {
            showMoreOptions()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardForFragment()
        setToolbarTitle(title2)
    }

    override fun onLoadRequested(isDayTimeMode: Boolean, reloadContent: Boolean) {
        // Both flags are passed through unchanged together with contentId2.
        viewModel2.reloadContent(contentId2, isDayTimeMode, reloadContent)
    }

    override fun setupRecyclerAdapter() {
        // The three child adapters are created before the base setup, which needs them for the
        // header, and bound afterwards to the main adapter's see-all listener.
        setupRelatedContents()
        setupSeasons()
        setupSeasonEpisodes()
        super.setupRecyclerAdapter()
        bindRelatedContents()
        bindSeasonEpisodes()
    }

    // Runs once, when the media parent content first arrives
    private val contentObserver = Observer<T?> {
        viewModel2.onExclusiveDialogRequested()
        trackScreenView()
    }

    private fun observeContent2() {
        viewModel2.parentContentLiveData.observeOnce(this, contentObserver)
    }

    private fun observeNavigation() {
        // Only the first title per view lifecycle is applied, to both the fragment title and the
        // toolbar.
        viewModel2.titleLiveData.observeOnce(viewLifecycleOwner, Observer {
            setTitle(it)
            setToolbarTitle(it)
        })
    }

    /** ForwardingObserver's two kinds: the title (0) and the first content (1), as the observers above. */
    companion object {
        /**
         * Applies a title the same way the titleLiveData observer does.
         */
        @JvmStatic
        fun showMessage(fragment: BaseParentContentFragment<*>, title: String?) {
            fragment.setTitle(title)
            fragment.setToolbarTitle(title)
        }

        /**
         * Repeats the two steps of contentObserver for a given fragment.
         */
        @JvmStatic
        fun dispatchItemUpdated(fragment: BaseParentContentFragment<*>, content: VideoContentDto?) {
            fragment.viewModel2.onExclusiveDialogRequested()
            fragment.trackScreenView()
        }
    }
}
