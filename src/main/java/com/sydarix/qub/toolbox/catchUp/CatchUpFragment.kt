/*
 * Shows the catch-up page as a multi-content feed. It inflates its layout, binds the child views
 * by hand into a ContentErrorBinding, and exposes parts of that binding through getters for
 * BaseMultiContentFragment to drive. Loading goes to the shared HomePageViewModel. Every getter
 * reads through the nullable binding, so each returns null before onCreateView and after
 * onDestroyView.
 */
package com.sydarix.qub.toolbox.catchUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import annotations.Keep2
import app.ui.binding2.ContentErrorBinding
import app.ui.binding2.HomeFeedBinding
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.toolbox.getVisibilityFromFlag
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.sydarix.tvaplus.R
import contracts.MultiContentContract
import app.home.HomePageViewModel
import app.multicontent2.BaseMultiContentFragment
import app.navigation3.ItemClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import app.tracking.AnalyticsTracker

@Keep2
open class CatchUpFragment : BaseMultiContentFragment(), MultiContentContract {

    /**
     * Subclasses can change the page by overriding getPageType(); onLoadRequested reads that
     * method, not this field.
     */
    private var pageType: PageTypeEnum = PageTypeEnum.LATEST_VIDEOS
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Holds a value only from a successful onCreateView until onDestroyView.
     */
    private var binding: ContentErrorBinding? = null
    private var contentType: String? = MultiContentTypeEnum.CATCH_UP_CONTENT.value

    /**
     * Resolved on first access through the overriding viewModel property below.
     */
    private val viewModelLazy: Lazy<HomePageViewModel> = viewModel()
    private val analyticsService: Lazy<AnalyticsTracker> = inject(named("ANALYTICS_EVENT_SERVICE"))
    private fun getAnalyticsService(): AnalyticsTracker {
        return analyticsService.value
    }


    private fun initAnalytics() {
        getAnalyticsService().trackHomeView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked here rather than in onViewCreated, so the home view is reported once per
        // fragment creation, not again when the view is recreated.
        initAnalytics()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_catch_up, container, false)

        // Id of the first required child view that could not be found
        var missingId = R.id.multiContent
        // Views are checked in order, multiContent first and then titleTextView, so the exception
        // names the first one missing. For example, if multiContent exists but titleTextView does
        // not, missingId becomes titleTextView.
        val multiContentView = ViewBindings.findChildViewById<View>(view, R.id.multiContent)
        if (multiContentView != null) {
            val multiContentFeedBinding = HomeFeedBinding.bind(multiContentView)
            val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            if (titleTextView != null) {
                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // throws ClassCastException.
                binding = ContentErrorBinding(
                    view as ConstraintLayout,
                    multiContentFeedBinding,
                    titleTextView
                )
                return view
            }
            missingId = R.id.titleTextView
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails right away instead of returning a partial view, so later getters never see a
        // half-built binding.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // After this, every getter returns null, so the base class cannot reach views that have
        // been destroyed.
        binding = null
        super.onDestroyView()
    }

    private fun updateVisibility() {
        val activity = getCompatActivity()
        // Without an activity, the message keeps its inflated visibility.
        if (activity == null) {
            return
        }
        binding?.message?.visibility = activity.getVisibilityFromFlag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before updateVisibility, so the title is in place whether or not the message is
        // shown.
        this.title = getString(R.string.catch_up)

        updateVisibility()
    }

    override fun createNavigator(): ItemClickHandler {
        // Clicks from this page are tracked with the replay source type.
        return ItemClickHandler(
            context,
            findNavController(),
            sharingService,
            TrackingSourceType.SOURCE_TYPE_REPLAY
        )
    }

    /**
     * Returns the list inside the swipe-refresh view; getDefaultRecyclerView returns a separate
     * list held directly on the content binding.
     */
    override fun getSwipeRefreshRecyclerView(): RecyclerView? {
        return binding?.contentBinding?.swipeRefreshView?.binding?.recyclerView
    }

    override val viewModel: HomePageViewModel get() = viewModelLazy.value

    override fun getSwipeRefreshView(): SwipeRefreshView? {
        return binding?.contentBinding?.swipeRefreshView

    }

    open fun getPageType(): PageTypeEnum {
        return pageType
    }

    override fun onLoadRequested(loadMore: Boolean, loadEmpty: Boolean) {

        // familyType is TVAPLUS unless changed elsewhere; loadMore and loadEmpty are passed
        // through unchanged from the base class.
        viewModel.loadFamilyPage(familyType, getPageType(), loadMore, loadEmpty)

    }

    override fun getMultiContentType(): String? {
        return contentType
    }

    override fun getErrorLayout(): ConstraintLayout? {
        return binding?.contentBinding?.errorBinding?.rootLayout
    }

    override fun getPrimaryButtonOrNull(): Button? {
        // The reload button on the error layout, as opposed to getRetryButtonOrNull, which returns
        // the refresh button on the content binding.
        return binding?.contentBinding?.errorBinding?.reloadButton as Button?
    }

    override fun getLoadingLayout(): LinearLayout? {
        return binding?.contentBinding?.progressBinding?.root
    }

    override fun getDefaultRecyclerView(): RecyclerView? {
        return binding?.contentBinding?.recyclerView
    }

    override fun getRetryButtonOrNull(): Button? {
        return binding?.contentBinding?.refreshButton
    }

    override fun shouldLoadFamily(
        familyType: FamilyTypeEnum,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean
    ): Boolean {
        // The familyType argument is not used; the view model decides from the refresh and persist
        // flags alone.
        return viewModel.shouldFetch(shouldRefreshData, shouldPersistData)
    }
}
