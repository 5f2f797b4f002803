/*
 * Shows every item behind a see-all slug as a paged list and turns taps on items into navigation
 * targets. Screen arguments fill the lateinit fields, so initDependencies must run before
 * onViewCreated, initViewModel or fetchData read them. Otherwise those reads throw. The view model
 * loads pages, which are collected into a MixedContentAdapter. Its data stream can switch the list
 * to a grid, and its refresh stream toggles the empty view. Each open* override builds directions
 * for one content type, and most of them attach the same analytics payload.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.GridLayoutManager
import app.browse.NavLinkFactory
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.ChannelDetailsDirections
import com.sydarix.qub.toolbox.FeedNavigationActions
import com.sydarix.qub.toolbox.NavigationActions
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoDetailsNavigationActions
import com.sydarix.qub.toolbox.VideoParentNavigationActions
import com.sydarix.qub.toolbox.VideoStreamNavigationActions
import com.sydarix.tvaplus.R
import app.media.ui.BaseMediaFragment
import app.media.ui.MixedContentAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import seeall.MultiContentSeeAllViewModel
import app.json2.letIfNotBlank

/**
 * Screen listing all contents of a see-all slug
 */
open class MultiContentSeeAllFragment : BaseMediaFragment() {

  /**
   * Sent as the source type in every analytics payload built by analyticsDto.
   */
  companion object {
    private val SOURCE_TYPE = TrackingSourceType.SOURCE_TYPE_CONTENT
  }

  /**
   * Base ViewModel for the screen
   */
  protected val viewModel: MultiContentSeeAllViewModel by viewModel()

  /**
   * Title of the slice to be shown on the toolbar
   */
  private lateinit var title: String

  /**
   * Slug to be able to load the data
   */
  protected lateinit var slug: String

  /**
   * Media type passed when loading the see-all content
   */
  protected lateinit var mediaType: String

  /**
   * Owner passed when loading the see-all content
   */
  protected lateinit var owner: String

  /**
   * Optional id that is sent to tracking
   */
  private var trackingId: String? = null

  /**
   * Parses the bundle again for each field. When arguments is null nothing is assigned, and the
   * first read of slug, title, owner or mediaType throws UninitializedPropertyAccessException.
   */
  override fun initDependencies() {
    arguments?.let {
      slug = SeeAllArgs.fromBundle(it).slug
      title = SeeAllArgs.fromBundle(it).title
      trackingId = SeeAllArgs.fromBundle(it).trackingId
      owner = SeeAllArgs.fromBundle(it).owner
      mediaType = SeeAllArgs.fromBundle(it).mediaType
    }
  }

  /**
   * Collection is tied to the view lifecycle, so it stops when the view is destroyed. Pages are
   * submitted against the fragment lifecycle.
   */
  override fun observePaging() {
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      viewModel.getPagingFlow().collect {
        adapter.submitData(lifecycle, it)
      }
    }
  }

  override fun getLoadStateHolder(): MultiContentSeeAllViewModel = viewModel

  override fun createAdapter(): MixedContentAdapter {
    return MixedContentAdapter(
      context = context,
      onClickListener = clickListener,
      moreMenuItemClickListener = moreMenuListener,
      loadStateListener = viewModel.getLoadStateHolder(),
      featureFlagService = featureChecker,
      permissionService = permissionsChecker,
      lifecycleOwner = viewLifecycleOwner,
      themeProvider = themeHost
    )
  }

  /**
   * The empty view is shown when the refresh stream emits true and hidden when it emits false. It
   * is left alone when emptyView is null.
   */
  override fun setupLoadState() {
    super.setupLoadState()
    observeContentLayout()
    viewModel.getRefreshLiveData().observe(viewLifecycleOwner) {
      emptyView?.visibility = if (it) View.VISIBLE else View.GONE
    }
  }

  override fun initViewModel() {
    setToolbarTitle(title)
  }

  /**
   * Runs after super so the base setup has finished. It needs slug, mediaType and owner to be set
   * already.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.navigateToSeeAll(slug, mediaType, owner)
  }

  override fun shouldFetch(shouldRefreshData: Boolean, shouldPersistData: Boolean) = viewModel.shouldFetch(shouldRefreshData, shouldPersistData)

  /**
   * Only the slug is passed to reload. mediaType and owner reach the view model only through
   * navigateToSeeAll.
   */
  override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
    viewModel.reload(slug, shouldRefreshData, shouldPersistData)
  }

  /**
   * Switches to a grid layout when every item is a poster or a feed
   */
  private fun observeContentLayout() {
    // A single item of any other typology keeps the current layout. For example, POSTER plus VIDEO
    // stays a list, while POSTER plus FEED becomes a grid. An empty list also passes the check,
    // because any returns false.
    viewModel.getDataLiveData().observe(viewLifecycleOwner) { items ->
      if (items.any { it.typology != TypologyEnum.POSTER && it.typology != TypologyEnum.FEED }) return@observe

      setReloadOnConfigChange(true)
      recyclerView?.let {
        // Uses the resource span count, or 2 when there is no context.
        val spanCount = context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount)
          ?: 2
        it.layoutManager = GridLayoutManager(context, spanCount)
      }
    }
  }

  /**
   * A new payload is built on every access, so it always carries the current trackingId, which may
   * be null.
   */
  private val analyticsDto: AnalyticsDto
    get() = AnalyticsDto(SOURCE_TYPE.value, trackingId)

  override fun openVideoStream(videoStreamDto: VideoStreamDto): NavDirections? {
    return VideoStreamNavigationActions.factory.create(videoStreamDto.slug, analyticsDto)
  }

  override fun openVideoParent(videoParentDto: VideoParentDto): NavDirections? {
    return VideoParentNavigationActions.factory.create(videoParentDto.slug, videoParentDto.title, analyticsDto)
  }

  override fun openVideo(videoDto: VideoDto): NavDirections? {
    return VideoDetailsNavigationActions.factory.create(
      slug = videoDto.slug,
      videoTitle = videoDto.title,
      analyticsDto = analyticsDto,
      containerSlug = videoDto.containerSlug,
    )
  }

  /**
   * Story and channel directions carry only the slug, with no analytics payload.
   */
  override fun openStory(storyDto: StoryDto): NavDirections? {
    return StoryDirections.storyAction(storyDto.slug)
  }

  override fun openAudioShow(audioShow: AudioShowDto) =
    NavigationActions.factory.create(audioShow.slug, audioShow.label, analyticsDto)

  override fun openChannel(channelDto: ChannelDto): NavDirections? {
    return ChannelDetailsDirections.channelDetailsAction(channelDto.slug)
  }

  override fun openFeed(feedDto: FeedDto): NavDirections? {
    // Feed navigation is created only when letIfNotBlank accepts the slug. The slug then becomes
    // the second factory argument.
    return feedDto.slug.letIfNotBlank { FeedNavigationActions.factory.create(analyticsDto, it, feedDto.title) }
  }

  override fun openPage(pageDto: PageDto): NavDirections? {
    return NavLinkFactory.createLink(pageDto.slug, pageDto.title)
  }
}
