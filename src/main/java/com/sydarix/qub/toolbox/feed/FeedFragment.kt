/*
 * Shows one feed, identified by the slug and title from the navigation arguments, on top of the
 * shared multi-content fragment. Loading goes through FeedViewModel.loadFeed, and the fragment
 * observes feedLiveData with the view lifecycle owner. Each update sets the header, binds the
 * follow button and passes the feed to the FeedAdapter used as header adapter. A region click
 * opens a region dialog; a selection dismisses it and refreshes the page.
 */
package com.sydarix.qub.toolbox.feed

import clicklisteners.SwitchClickListener
import app.home.content.BaseContentAdapter
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.multicontent2.BaseMultiContentFragment
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.page.PageFragmentArgs
import dialog.DialogFragmentDismisser
import app.feed.FeedAdapter
import app.library.LibraryButtonConfiguration
import app.navigation3.ItemClickHandler
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.region.UserRegionDialogFragment
import app.region.UserRegionSelectListener
import feed.paging.FeedViewModel

/**
 * Fragment to display a Feed.
 */
@Keep
class FeedFragment : BaseMultiContentFragment() {

    /**
     * Returned by getMultiContentType; only this class can change it.
     */
    var typologyValue: String? = MultiContentTypeEnum.FEED_DETAILS.value
        private set

    override fun getMultiContentType(): String? = typologyValue

    override val viewModel: FeedViewModel by viewModel()

    fun getFeedViewModel(): FeedViewModel {
        return viewModel
    }

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.INFO

    private val feedObserver = Observer<FeedDto?> { feedDto -> onFeedUpdated(feedDto) }

    /**
     * Handed to FeedAdapter in createHeaderAdapter.
     */
    private val regionClickListener: View.OnClickListener = SwitchClickListener(this, 12)

    override fun onLoadRequested(refresh: Boolean, clearCache: Boolean) {
        viewModel.loadFeed(getIdArgument(), refresh, clearCache)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.feedLiveData.observe(viewLifecycleOwner, feedObserver)
        observeRefreshState()
    }

    override fun createNavigator(): ItemClickHandler {
        return ItemClickHandler(context, findNavController(), sharingService, sourceType, configService = viewModel.configService)
    }

    override fun createHeaderAdapter(): BaseContentAdapter {
        return FeedAdapter(navigator, regionClickListener, get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getTitleArgument())
        showHeaderActions()
        // Without arguments imageUrl becomes null and no header image is loaded.
        imageUrl = arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl }
        if (imageUrl != null) {
            loadHeaderImage(imageUrl)
        }
        // The view model starts listening before the base class's onViewCreated runs.
        viewModel.startListening()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getTitleArgument(): String {
        return arguments?.let { FeedFragmentArgs.fromBundle(it).title } ?: ""
    }

    private fun getIdArgument(): String {
        // An empty slug is passed to loadFeed when the fragment has no arguments.
        return arguments?.let { FeedFragmentArgs.fromBundle(it).slug } ?: ""
    }

    private fun onFeedUpdated(feedDto: FeedDto?) {
        if (feedDto != null) {
            // The follow button is bound only for source feeds while the feature flag is on;
            // otherwise header actions are hidden. A null feed leaves them as they are.
            if (feedDto.subTypologyEnum == FeedSubTypologyEnum.SOURCE && viewModel.isFeatureEnabled) {
                showHeaderActions()
                getHeaderBinding()?.followButton?.bind(
                    LibraryButtonConfiguration(
                        feedDto,
                        viewLifecycleOwner,
                        parentFragmentManager
                    )
                )
            } else
                hideHeaderActions()
        }
        // The header title falls back from headerTitle to title to the title argument, skipping
        // empty values; for example headerTitle "" and title "News" gives "News".
        setHeader(feedDto?.header, (feedDto?.headerTitle?: "").ifEmpty {
            (feedDto?.title?: "").ifEmpty {
                getTitleArgument()
            }
        })
        getSupportActionBar()?.show();
        (multiContentHeaderAdapter as? FeedAdapter)?.setContent(feedDto)
    }

    private fun onRegionClick(view: View?) {
        // Display user region dialog so user can select a new region.
        val viewLifecycleOwner = viewLifecycleOwner
        val userRegionDialog = UserRegionDialogFragment.newInstance(viewLifecycleOwner)
        // Selecting a region dismisses the dialog and reloads this fragment through refresh.
        userRegionDialog.setListener(object : UserRegionSelectListener {
            override fun onRegionSelected() {
                DialogFragmentDismisser.dismissSafely(userRegionDialog)
                this@FeedFragment.refresh()
            }
        })
        userRegionDialog.show(parentFragmentManager, "UserRegionDialogFragment")
    }

    companion object {
        @JvmStatic
        fun onRegionClickStatic(fragment: FeedFragment, view: View) = fragment.onRegionClick(view)

        /**
         * Analytics source type handed to ItemClickHandler in createNavigator.
         */
        private val sourceType = AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
    }
}
