/*
 * Shows the full paged result list for one search query and category. Navigation arguments fill
 * query, category and title, and the category string is upper-cased and parsed into SearchTypeItem
 * both when setting the view model's category and when starting a search. Paged results flow from
 * the view model into a MixedContentAdapter through PagingCollector, and feed results switch the
 * list to a grid once data is observed. Each open method records the chosen item in the view model
 * and returns the directions for its screen.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.NavigationActions
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoDetailsNavigationActions
import com.sydarix.qub.toolbox.VideoParentNavigationActions
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import com.sydarix.qub.toolbox.truncateWithEllipsis
import com.sydarix.tvaplus.R
import kotlinx.coroutines.flow.FlowCollector
import app.media.ui.BaseMediaFragment
import app.media.ui.MixedContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.SearchViewModel
import java.util.Locale

@Keep
class SearchSeeAllFragment : BaseMediaFragment() {

    /**
     * Set only by initDependencies; if the fragment has no arguments these stay unset and any
     * later read throws UninitializedPropertyAccessException.
     */
    private lateinit var query: String
    private lateinit var category: String
    private lateinit var title: String

    // Search ViewModel
    private val fragmentViewModel: SearchViewModel by viewModel()

    /**
     * Built once per fragment from the companion's search source type and passed to every
     * direction that carries analytics.
     */
    private val analyticsDto: AnalyticsDto = AnalyticsDto(trackingSourceType.value)

    override fun initDependencies() {
        // fromBundle throws when any of the three arguments is missing or null, so a present
        // bundle always sets all three fields.
        val args = arguments?.let { SearchSeeAllFragmentArgs.fromBundle(it) }
        args?.let { arg ->
            this.query = arg.query
            this.category = arg.category
            this.title = arg.title
            // Blanks the toolbar until initViewModel sets the formatted title.
            setToolbarTitle("")
        }
    }

    override fun getLoadStateHolder(): SearchViewModel = fragmentViewModel

    override fun initViewModel() {
        // The query is shortened by truncateWithEllipsis with a limit of 20 and the title is
        // trimmed before both fill the string resource's placeholders.
        setToolbarTitle(getString(R.string.search_fragment_action_bar_title, truncateWithEllipsis(query, 20), title.trim()))
    }

    override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // The category is parsed on every fetch; for example "feed" becomes "FEED" and maps to
        // SearchTypeItem.FEED, while a string matching no constant makes valueOf throw
        // IllegalArgumentException.
        fragmentViewModel.search(
            query = query,
            category = SearchTypeItem.valueOf(category.uppercase(Locale.CANADA_FRENCH)),
            shouldRefreshData = shouldRefreshData,
            shouldPersistData = shouldPersistData
        )
    }

    override fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean =
        fragmentViewModel.shouldFetch(shouldRefreshData, shouldPersistData)

    override fun observePaging() {
        // Collection runs in the view's lifecycle scope, so it waits until that lifecycle reaches
        // CREATED and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            fragmentViewModel.getPagingFlow().collect(PagingCollector(this@SearchSeeAllFragment))
        }
    }

    override fun setupLoadState() {
        super.setupLoadState()
        setupGridLayout()
    }

    private fun setupGridLayout() {
        // The layout check runs on each data emission while the view is alive, not once at setup.
        fragmentViewModel.getDataLiveData().observe(viewLifecycleOwner) {
            // Compares the argument, upper-cased as in fetchData, with the constant's name, so any
            // casing of "feed" selects the grid layout.
            if (category.uppercase(Locale.CANADA_FRENCH) == SearchTypeItem.FEED.name) {
                setReloadOnConfigChange(true)
                // Feed results are laid out as a grid
                recyclerView?.apply {
                    // The span count comes from the resource, and when context is null the
                    // fallback is 2 columns.
                    val spanCount = this@SearchSeeAllFragment.context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount) ?: 2
                    val layoutManager = GridLayoutManager(this@SearchSeeAllFragment.context, spanCount)
                    this.layoutManager = layoutManager
                }
            }
        }
    }

    override fun openVideoParent(videoParentDto: VideoParentDto): NavDirections{
        // Records the chosen item in the view model before building directions from its slug and
        // title.
        fragmentViewModel.selectContent(videoParentDto)
        return VideoParentNavigationActions.factory.create(videoParentDto.slug, videoParentDto.title, analyticsDto)
    }

    override fun openVideo(videoDto: VideoDto): NavDirections {
        fragmentViewModel.selectContent(videoDto)
        return VideoDetailsNavigationActions.factory.create(
            videoDto.slug, videoDto.title, analyticsDto, videoDto.containerSlug)
    }

    override fun openStory(storyDto: StoryDto): NavDirections {
        fragmentViewModel.selectContent(storyDto)
        // Unlike the other open methods, story directions take only the slug and carry no
        // analytics.
        return StoryDirections.storyAction(storyDto.slug)
    }

    override fun openAudioShow(audioShow: AudioShowDto): NavDirections {
        fragmentViewModel.selectContent(audioShow)
        // Audio shows pass their label, not a title, as the display text.
        return NavigationActions.factory.create(audioShow.slug, audioShow.label, analyticsDto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same upper-case parse as fetchData, so an unknown category throws here, right
        // after the base view setup.
        fragmentViewModel.setCategory(category = SearchTypeItem.valueOf(category.uppercase(Locale.CANADA_FRENCH)))
    }

    override fun createAdapter() =
        MixedContentAdapter(
            context = context,
            onClickListener = this.clickListener,
            moreMenuItemClickListener = this.moreMenuListener,
            loadStateListener = fragmentViewModel.getLoadStateHolder(),
            featureFlagService = this.featureChecker,
            permissionService = this.permissionsChecker,
            lifecycleOwner = this.viewLifecycleOwner,
            themeProvider = this.themeHost,
            seeAllMode = SeeAllMode.SEARCH_SEE_ALL
        )

    /**
     * Bridges the paging flow to the adapter, and each emitted PagingData replaces what the
     * adapter shows.
     */
    private class PagingCollector(private val fragment: SearchSeeAllFragment) : FlowCollector<PagingData<ContentDto>> {
        override suspend fun emit(value: PagingData<ContentDto>) {
            // Submits with the fragment's own lifecycle, not the view lifecycle used for
            // collection.
            fragment.adapter.submitData(fragment.lifecycle, value)
        }
    }

    companion object {
        /**
         * Read by the analyticsDto initializer, so every instance tags its navigation with the
         * search source type.
         */
        private val trackingSourceType = TrackingSourceType.SOURCE_TYPE_SEARCH
    }
}
