/*
 * Runs a screen whose vertical list chains three adapters in one ConcatAdapter: a header adapter,
 * a paged screen adapter and a footer adapter. onViewCreated sets things up in a fixed order. The
 * navigator comes first, then the recycler, then the adapters, then the observers, and the first
 * load comes last, because each step reads what the earlier ones assigned. Each load goes through
 * applyFamilyType. It asks the view model whether to fetch, then calls the subclass's
 * onLoadRequested or reports a family-type change, and restarts the jobs that feed the paged
 * adapter. The layout manager's scroll state is saved on pause and on refresh, and an adapter data
 * observer puts it back once the reloaded items are inserted.
 */
package app.multicontent2

import clicklisteners.SwitchClickListener
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.sydarix.qub.common.media.dto.HeaderDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.multicontent.seeAll.ExtraSpaceLinearLayoutManager
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.showErrorIfUnhandled
import com.sydarix.tvaplus.R
import databinding.FragmentMultiContentBinding
import app.decoration.CompositeItemDecoration as ConcatAdapterItemDecoration
import app.browse.NavLinkFactory
import errors.DisplayableException
import app.util3.getFractionValue as getFractionAsFloat
import extensions.hide
import extensions.show
import app.carousel3.ContentAdapterBase
import app.carousel3.ContentCarouselAdapter as DefaultFooterAdapter
import app.home.content.BaseContentAdapter
import app.home.content.ContentAdapter as DefaultHeaderAdapter
import androidx.navigation.NavDirections as Link
import app.navigation3.ItemClickListener
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbox.multicontent.compose.CarouselOverlayClickListener
import app.player.PlayerSharedViewModel
import recycler.setupDefaults
import refresh.RefreshListener as SwipeRefreshCallback
import app.home.feed.MarginItemDecoration as ItemSizeCalculator
import app.home.feed.FeedAdapter2 as MultiContentScreenAdapter
import app.home.feed.SeeAllClickListener
import app.cardstate.UiState2 as MultiContentUiState
import app.content.StepData
import app.content.StepDataCallback
import app.content.StepNavigator
import app.multicontent3.MultiContentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses must supply onLoadRequested and createNavigator. Every other open member is a hook
 * with a working default.
 */
abstract class BaseMultiContentFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every getter built on it returns null
     * outside the view's lifetime.
     */
    private var binding: FragmentMultiContentBinding? = null
    /**
     * setupRecycler picks the list inside the swipe-refresh view or the plain list, depending on
     * isRefreshEnabled.
     */
    open var recyclerView: RecyclerView? = null
    /**
     * Assigned in createConcatAdapter. loadContent, showError and the observers read it, so they
     * throw if they run before setupRecyclerAdapter.
     */
    lateinit var multiContentScreenAdapter: MultiContentScreenAdapter
    lateinit var multiContentHeaderAdapter: BaseContentAdapter
    lateinit var multiContentFooterAdapter: ContentAdapterBase
    open val viewModel: MultiContentViewModel by viewModel()
    lateinit var navigator: ItemClickListener
    /**
     * Holds the dy of the last scroll that toggled the retry button. Its sign decides which
     * direction may toggle the button next, and -1 means the last toggle was a hide, or a reset.
     */
    private var scrollOffset = -1
    /**
     * A one-shot flag: onItemsLoaded raises it only when a saved state exists, and the concat
     * adapter's observer clears it after the first insertion.
     */
    private var shouldRestoreScroll = false
    private var savedLayoutState: Parcelable? = null
    /**
     * Kept so observePaging can cancel the previous collector, which stops repeated loads from
     * stacking collectors that submit to the same adapter.
     */
    private var pagingJob: Job? = null
    private var updatedStatesJob: Job? = null
    open var familyType: FamilyTypeEnum = FamilyTypeEnum.MUSIQUE
    /**
     * These fixed values are only reached through the open is/should functions, which subclasses
     * override to change them.
     */
    private var refreshOnConfigChange = false
    @set:JvmName("setScreenTitle") var title: String? = null
    private val refreshEnabled = true
    private val persistEnabled = true
    /**
     * Given to the screen adapter as its click callback. It uses findNavController and the view
     * model's current content, so it only works while the fragment is attached to a navigation
     * host.
     */
    val stepListener: StepDataCallback = object : StepDataCallback {
        override fun accept(stepData: StepData) {
            StepNavigator.navigate(
                stepData,
                activity,
                sharingService,
                findNavController(),
                viewModel.currentContent
            )
        }
    }
    private var verticalSpacingEnabled = true
    open var contentId: String? = null
    private var multiContentType: String? = null
    private var pageType: PageTypeEnum = PageTypeEnum.HOMEPAGE
    val sharingService: PlayerSharedViewModel by inject()

    open fun setupRetryButton(v: View, savedInstanceState: Bundle?) {
        getRetryButtonOrNull()?.setOnClickListener(SwitchClickListener(this, 18))
    }

    /**
     * true saves the scroll state so the reloaded list returns to the same place. false discards
     * it, so the list stays at the top. Whatever the flag, loadContent is always asked to refresh
     * the data.
     */
    open fun refresh(shouldRefreshData: Boolean = true) {
        if (shouldRefreshData) {
            saveLayoutState()
        } else {
            clearSavedLayoutState()
        }
        loadContent(familyType, true, shouldPersistData = isPersistEnabled())
    }

    open fun loadContent(
        fte: FamilyTypeEnum,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean
    ) {
        familyType = fte
        // Empties the paged list first, so old rows are not shown while the new family loads.
        multiContentScreenAdapter.resetAndSubmit(lifecycle, emptyList())
        applyFamilyType(fte, shouldRefreshData, shouldPersistData)
    }

    /**
     * A null position scrolls to the start. A position at or beyond the item count is ignored, and
     * so is any position when the list is empty or has no adapter (itemCount 0 or -1). For
     * example, with 5 items, position 7 does nothing.
     */
    fun scrollToPosition(position: Int?) {
        if (position != null) {
            val itemCount = recyclerView?.adapter?.itemCount ?: -1
            if (itemCount > 0) {
                if (position < itemCount) {
                    recyclerView?.layoutManager?.scrollToPosition(position)
                }
            }
        } else {
            scrollToStart()
        }
    }

    open fun isVerticalSpacingEnabled(): Boolean {
        return verticalSpacingEnabled
    }

    open fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    open fun isPersistEnabled(): Boolean {
        return persistEnabled
    }

    open fun shouldRefreshOnConfigChange(): Boolean {
        return refreshOnConfigChange
    }

    open fun getMultiContentType(): String? {
        return multiContentType
    }

    /**
     * Goes through scrollToPosition's checks, so it does nothing on an empty list.
     */
    fun scrollToStart() {
        scrollToPosition(0)
    }

    /**
     * Both clicks set the view model's refresh-on-resume flag before navigating, so onResume
     * reloads the list when the user comes back.
     */
    private val navigationListener =
        object : CarouselOverlayClickListener {
            override fun onPrimaryClick() {
                viewModel.setShouldRefreshOnResume(true)
                val link =
                    NavLinkFactory.createLink(viewModel.currentContent?.slug, linkType = "EMISSIONS")
                findNavController().navigate(link)
            }

            override fun onSecondaryClick() {
                viewModel.setShouldRefreshOnResume(true)
                val link = NavLinkFactory.createLink()
                findNavController().navigate(link)
            }
        }

    /**
     * Reads viewLifecycleOwner and parentFragmentManager, so it can only run once the view exists.
     * createConcatAdapter calls it.
     */
    fun createScreenAdapter(): MultiContentScreenAdapter {
        return MultiContentScreenAdapter(
            context = context,
            loadStateListener = viewModel.getLoadStateHolder(),
            carouselOverlayClickListener = navigationListener,
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = parentFragmentManager,
            moreMenuItemClickListener = moreMenuListener(),
            multiContentClickListener = stepListener,
            referenceItemCreatedListener = viewModel::onReferenceResolutionNeeded,
            completeInfoFetchListener = viewModel::onCompleteInfoFetchNeeded,
            shareClickListener = viewModel::shareContent,
            itemDecoration = createItemSizeCalculator(),
            clock = viewModel.clock,
            resolutionDelay = viewModel.cacheDuration,
            advertisementPositionResolver = viewModel.advertisementPositionResolver,
            themeProvider = get()
        )
    }

    /**
     * The three lambdas are called by the calculator when it needs them, not here. The width reads
     * 0 until the recycler is set, and the fraction lookups use requireContext, which throws once
     * the fragment is detached.
     */
    private fun createItemSizeCalculator(): ItemSizeCalculator {
        return ItemSizeCalculator(
            { recyclerView?.measuredWidth ?: 0 },
            {
                requireContext().resources
                    .getFractionAsFloat(R.fraction.multiContentOneItemMarginPercent)
            },
            {
                requireContext().resources
                    .getFractionAsFloat(R.fraction.multiContentComboMarginPercent)
            }
        )
    }

    open fun getSwipeRefreshView(): SwipeRefreshView? = binding?.swipeRefreshView

    open fun getSwipeRefreshRecyclerView(): RecyclerView? =
        binding?.swipeRefreshView?.binding?.recyclerView

    open fun getDefaultRecyclerView(): RecyclerView? = binding?.recyclerView

    /** The header image's address, from the arguments of the feed and page screens. */
    var imageUrl: String? = null

    fun getHeaderBinding(): FragmentMultiContentBinding.HeaderLayout? = binding?.headerLayout

    /** Shows the header with its title; the header style's image, where it has one, is loaded in it. */
    fun setHeader(header: HeaderDto?, headerTitle: String?) {
        // The title and header root are shown even when header is null. The image is loaded only
        // when the style carries an image url.
        getHeaderBinding()?.let {
            it.title.text = headerTitle
            it.root.show()
        }
        header?.style?.headerImage?.url?.let { loadHeaderImage(it) }
    }

    /**
     * The image view is made visible before loading, even when url is null.
     */
    fun loadHeaderImage(url: String?) {
        getHeaderBinding()?.image?.let {
            it.show()
            it.loadImage(url)
        }
    }

    /** The header's actions: its follow button. */
    fun showHeaderActions() {
        getHeaderBinding()?.followButton?.show()
    }

    fun hideHeaderActions() {
        getHeaderBinding()?.followButton?.hide()
    }

    /**
     * Only changes visibility when the button is currently visible, so repeated scroll callbacks
     * don't re-hide it.
     */
    private fun hideButton() {
        getRetryButtonOrNull()?.let {
            if (it.visibility == View.VISIBLE) {
                it.hide()
            }
        }
    }

    private fun showButton() {
        getRetryButtonOrNull()?.let {
            if (it.visibility != View.VISIBLE) {
                it.show()
            }
        }
    }

    /**
     * Uses refresh's default of true, so the error screen's button reloads and keeps the saved
     * scroll position.
     */
    open fun setupPrimaryButton() {
        getPrimaryButtonOrNull()?.setOnClickListener {
            refresh()
        }
    }

    /**
     * Registers nothing when refresh is disabled. A swipe calls refresh(false), which drops the
     * saved scroll state.
     */
    private fun setupRefreshListener() {
        if (isRefreshEnabled()) {
            getSwipeRefreshView()?.setListener(object : SwipeRefreshCallback {
                override fun onRefresh() {
                    refresh(false)
                }
            })
        }
    }

    /**
     * Reads familyType when the click happens, not when the listener is attached, so it follows
     * later loadContent calls.
     */
    private fun attachScreenListener() {
        multiContentScreenAdapter.seeAllClickListener = (object : SeeAllClickListener {
            override fun onItemClick(position: Int) {
                onItemSelected(position, familyType)
            }
        })
    }

    open fun onItemSelected(position: Int, familyType: FamilyTypeEnum) {}

    /**
     * Rebinds every row after the configuration change and jumps to the top. A full reload happens
     * only when shouldRefreshOnConfigChange allows it.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        multiContentScreenAdapter.notifyDataSetChanged()
        scrollRecyclerViewToStart()
        if (shouldRefreshOnConfigChange()) {
            refresh()
        }
    }

    /**
     * Returns the binding's contentRoot rather than the inflated root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMultiContentBinding.bind(
            inflater.inflate(R.layout.fragment_multi_content, container, false)
        )
        return binding?.contentRoot
    }

    /**
     * Detaches the adapter and drops the view references before the superclass call. The lateinit
     * adapters keep their old instances until the next createConcatAdapter replaces them.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Stops the view model's refresh tracking and records the scroll state, so the next load can
     * restore the position.
     */
    override fun onPause() {
        viewModel.stopRefreshTracking()
        saveLayoutState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startRefreshTracking()
        // The flag is cleared before refresh is called, so each flag set by the overlay clicks
        // causes only one reload.
        if (viewModel.shouldRefreshOnResume()) {
            viewModel.setShouldRefreshOnResume(false)
            refresh()
        }
    }

    /**
     * The order matters: setupRecyclerAdapter needs navigator and recyclerView, observeViewModel
     * needs the screen adapter, and applyFamilyType starts the first load without forcing a
     * refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationUi()
        initNavigator()
        setupRecycler()
        setupRefreshListener()
        setupRecyclerAdapter()
        observeViewModel()
        applyFamilyType(familyType, shouldRefreshData = false, isPersistEnabled())
        setupRetryButton(view, savedInstanceState)
        setupPrimaryButton()
    }

    private fun updateNavigationUi() {
        // Detail screens show the toolbar with the title, catch-up and suggestion screens leave
        // the toolbar as it is, and every other type hides it.
        when (getMultiContentType()) {
            MultiContentTypeEnum.CHANNEL_DETAILS.value,
            MultiContentTypeEnum.ARTIST_DETAILS.value,
            MultiContentTypeEnum.ARTIST_ADD_TO_PLAYLIST.value,
            MultiContentTypeEnum.VIDEO_PARENT_DETAILS.value,
            MultiContentTypeEnum.AUDIO_SHOW_DETAILS.value,
            MultiContentTypeEnum.GENRE_DETAILS.value -> setToolbarTitle(title)
            MultiContentTypeEnum.CATCH_UP_CONTENT.value,
            MultiContentTypeEnum.SEARCH_SUGGESTIONS.value -> Unit
            else -> hideToolbar()
        }
    }

    fun hideToolbar() {
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(false)
        getSupportActionBar()?.hide()
    }

    private fun initNavigator() {
        navigator = createNavigator()
    }

    open fun setupRecycler() {
        recyclerView = if (isRefreshEnabled()) getSwipeRefreshRecyclerView() else getDefaultRecyclerView()
        // Example: offset starts at -1. Scrolling down with dy=12 sets it to 12 and hides the
        // button. Scrolling up with dy=-5 while new content is flagged sets it to -5 and shows the
        // button. Further upward scrolls change nothing until the next downward one.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Shows the button when scrolling up while new content is available, hides it when scrolling down
                if (dy < 0 && scrollOffset > 0 && viewModel.refreshNeededLiveData.value == true) {
                    scrollOffset = dy
                    showButton()
                } else if (dy > 0 && scrollOffset < 0) {
                    scrollOffset = dy
                    hideButton()
                }
            }
        })
        setupItemDecorations()
    }

    private fun setupItemDecorations() {
        // The first decoration casts the adapter each time it runs. This relies on
        // setupRecyclerAdapter having set a ConcatAdapter before any layout pass.
        recyclerView?.let { view ->
            view.setupDefaults()
            view.addItemDecoration(ConcatAdapterItemDecoration { (view.adapter as ConcatAdapter).adapters })
            view.addItemDecoration(
                SpaceItemDecoration(
                    view.context,
                    R.dimen.multi_content_vertical_spacing,
                    isVerticalSpacingEnabled()
                )
            )
        }
    }

    open fun observeViewModel() {
        observeVisibilityStates()
        observeListAndContent()
        observeErrorStates()
    }

    open fun observeVisibilityStates() {
        // A true value hides the list, for example behind the error or retry state.
        viewModel.getRetryLiveData().observe(viewLifecycleOwner, { shouldHideRecycler ->
            if (shouldHideRecycler) {
                recyclerView?.visibility = View.GONE
            } else {
                recyclerView?.visibility = View.VISIBLE
            }
        })
        // Ending the loading state also makes the list visible, even if the retry state had hidden
        // it.
        viewModel.dialogEvents.observe(viewLifecycleOwner, { showLoading ->
            if (showLoading) {
                getLoadingLayout()?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                getLoadingLayout()?.visibility = View.GONE
            }
        })
    }

    private fun observeListAndContent() {
        viewModel.getDataLiveData().observe(viewLifecycleOwner, { data ->
            onItemsLoaded(data)
        })
        // Lets the view model decide whether to show the exclusive-content popup before the
        // content is stored as current.
        viewModel.contentLiveData.observe(viewLifecycleOwner, { data ->
            viewModel.showExclusiveContentPopupDialogIfNecessary(data)
            onContentSelected(data)
        })
    }

    private fun observeErrorStates() {
        // Displayable exceptions go to the context's error display first. If that call consumes
        // the event, getContentIfNotHandled returns null and a plain Exception is passed to
        // showError instead.
        viewModel.screenEvents.observe(viewLifecycleOwner, { error ->
            if (error.hasBeenHandled.not()) {
                if (error.peekContent() is DisplayableException) context.showErrorIfUnhandled(error)
                showError(error.getContentIfNotHandled() ?: Exception())
                getSwipeRefreshView()?.stopRefreshing()
            }
        })
    }

    /**
     * Shows the error layout and empties the paged list, so no stale rows appear behind it.
     */
    open fun showError(error: Exception) {
        getErrorLayout()?.visibility = View.VISIBLE
        multiContentScreenAdapter.resetAndSubmit(lifecycle, emptyList())
    }

    open fun observePaging(familyType: FamilyTypeEnum) {
        // Cancels the previous collector first. The new one runs in the view lifecycle scope, so
        // it stops when the view is destroyed.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getPagingFlow().collect {
                multiContentScreenAdapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * Every change resets scrollOffset to -1, so the button state is set from the flag directly
     * and the scroll listener starts over.
     */
    fun observeRefreshState() {
        viewModel.refreshNeededLiveData.observe(viewLifecycleOwner, { hasNewContent -> // Reset scroll
            clearScrollOffset()
            if (hasNewContent) {
                showButton()
            } else {
                hideButton()
            }
        })
    }

    private fun observeUpdatedMultiContentStates() {
        updatedStatesJob?.cancel()
        // Each update is posted to the recycler's message queue, so it is submitted after the
        // current frame's work. Updates arriving while recyclerView is null are dropped.
        updatedStatesJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUpdatedMultiContentUiStates().collect { content ->
                recyclerView?.post { multiContentScreenAdapter.submitData(lifecycle, content) }
            }
        }
    }

    private fun clearScrollOffset() {
        scrollOffset = -1
    }

    /**
     * Hides the error layout, then either asks the subclass to load or only tells the view model
     * about the family. Both collectors are restarted either way, and the swipe spinner is stopped
     * at once rather than when the data arrives.
     */
    private fun applyFamilyType(
        fte: FamilyTypeEnum,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean
    ) {
        hideContainer(fte, shouldRefreshData, shouldPersistData)
        if (shouldLoadFamily(fte, shouldRefreshData, shouldPersistData)) onLoadRequested(
            shouldRefreshData,
            shouldPersistData
        )
        else updateFamilyType(fte)
        observePaging(fte)
        observeUpdatedMultiContentStates()
        stopRefreshing()
    }

    open fun hideContainer(
        fte: FamilyTypeEnum,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean
    ) {
        getErrorLayout()?.visibility = View.GONE
    }

    open fun updateFamilyType(familyType: FamilyTypeEnum) {
        viewModel.onFamilyTypeChanged(familyType)
    }

    open fun stopRefreshing() {
        getSwipeRefreshView()?.stopRefreshing()
    }

    /**
     * Defaults to the view model's fetch decision. The family type is passed only for overriding
     * subclasses.
     */
    open fun shouldLoadFamily(
        fte: FamilyTypeEnum,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean
    ): Boolean {
        return viewModel.shouldFetch(shouldRefreshData, shouldPersistData)
    }

    open fun getLoadingLayout(): LinearLayout? = binding?.loadingLayout?.loadingContainer

    open fun getErrorLayout(): ConstraintLayout? = binding?.errorLayout?.errorContainer

    abstract fun onLoadRequested(shouldRefreshData: Boolean, shouldPersistData: Boolean)

    /**
     * navigator must already be set, because it is handed to the new screen adapter. The layout
     * manager and adapter are attached only when a recycler was found.
     */
    open fun setupRecyclerAdapter() {
        val concatAdapter = createConcatAdapter()
        multiContentScreenAdapter.updateNavigator(navigator)

        recyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = ExtraSpaceLinearLayoutManager(context)
            it.adapter = concatAdapter
        }
        attachScreenListener()
    }

    open fun getRetryButtonOrNull(): Button? = binding?.retryButton

    open fun getPrimaryButtonOrNull(): Button? = binding?.errorLayout?.primaryButton

    /**
     * The three lateinit adapters are replaced on every call, and their order fixes the list
     * order: header, screen content, footer.
     */
    private fun createConcatAdapter(): ConcatAdapter {
        multiContentHeaderAdapter = createHeaderAdapter()
        multiContentScreenAdapter = createScreenAdapter()
        multiContentFooterAdapter = createFooterAdapter()
        val concatAdapter = ConcatAdapter(
            multiContentHeaderAdapter,
            multiContentScreenAdapter,
            multiContentFooterAdapter
        )
        // Restores the saved scroll position once the new items have arrived
        concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // The restore is posted so it runs after the inserted rows are laid out. The flag is
            // cleared at once, so only the first insertion after a load moves the list.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (shouldRestoreScroll) {
                    recyclerView?.post {
                        savedLayoutState?.let { state ->
                            recyclerView?.layoutManager?.onRestoreInstanceState(state)
                        }
                    }
                    shouldRestoreScroll = false
                }
            }
        })
        return concatAdapter
    }

    open fun createHeaderAdapter(): BaseContentAdapter {
        return DefaultHeaderAdapter()
    }

    open fun createFooterAdapter(): ContentAdapterBase {
        return DefaultFooterAdapter()
    }

    abstract fun createNavigator(): ItemClickListener

    fun onContentSelected(content: ContentDto?) {
        viewModel.setContent(content)
    }

    /**
     * The list first jumps to the top. When a saved state exists, the observer then restores it
     * once the new items are inserted, overriding that jump.
     */
    fun onItemsLoaded(items: List<MultiContentUiState>?) {
        viewModel.setInitialStates(items)
        flagScrollRestore()
        scrollRecyclerViewToStart()
    }

    private fun flagScrollRestore() {
        // Without a saved state the list simply stays at the top after loading.
        if (savedLayoutState != null) {
            shouldRestoreScroll = true
        }
    }

    /**
     * Null when no recycler or layout manager exists, which leaves nothing to restore.
     */
    private fun saveLayoutState() {
        savedLayoutState = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    private fun clearSavedLayoutState() {
        savedLayoutState = null
    }

    private fun scrollRecyclerViewToStart() {
        recyclerView?.scrollToPosition(0)
    }

    companion object {
        /**
         * A static entry point for a retry click: it reloads without keeping the scroll position.
         */
        @JvmStatic
        fun onRetryClick(fragment: BaseMultiContentFragment, view: View) = fragment.refresh(false)
    }
}
