/*
 * Shows a live video stream on a card layout and reports its playback to VideoStreamViewModel. The
 * fragment inflates ImageCardBinding and hands the base video fragment its frame, footer progress
 * layout, recycler view and header buttons. The base class's player callbacks become view model
 * tracking calls. In onCreate it sets the source fields and observes the reference id on the
 * fragment's lifecycle. Later, observeViewModel wires the summary, channel logo, content and
 * player params live data to view-lifecycle observers. The companion functions run the same
 * handlers without live data.
 */
package com.sydarix.qub.toolbox.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.calculateRatioSize
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeWithViewLifecycle
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.VideoPlayerType
import app.util3.buildSizedImageUrl
import app.json2.letIfNotBlank
import app.ui.binding2.ImageCardBinding
import app.home.content.BaseContentAdapter
import app.video.details.VideoStreamSummaryAdapter
import app.video4.BaseVideoFragment
import app.navigation3.ItemClickHandler
import live.stream.VideoStreamViewModel
import player.VideoPlayerParams
import org.koin.androidx.viewmodel.ext.android.viewModel

open class VideoStreamFragment : BaseVideoFragment() {
    /**
     * Set only between onCreateView and onDestroyView; every view getter reads it with safe calls,
     * so they give null outside that window.
     */
    private var _binding: ImageCardBinding? = null

    override val viewModel: VideoStreamViewModel by viewModel()
    override val videoPlayerType = VideoPlayerType.LIVE

    override val playerContainerView: FrameLayout?
        get() = _binding?.frame

    override fun getLoadingLayout(): LinearLayout? = _binding?.footer?.progressBinding?.root

    override fun getDefaultRecyclerView(): RecyclerView? = _binding?.footer?.recyclerView

    /**
     * Tracks only when the navigation arguments carry an AnalyticsDto.
     */
    override fun onPlay() {
        getAnalyticsDto()?.also { viewModel.trackVideoAction(it) }
    }

    /**
     * A null binding gives null, but a non-null right view of any other type makes this cast throw
     * ClassCastException.
     */
    override val castButton: ColorableMediaRouteButton?
        get() = _binding?.cardHeader?.rightView as ColorableMediaRouteButton?

    override val retryButton: ImageButton?
        get() = _binding?.cardHeader?.iconView as ImageButton?

    override val playbackState
        get() = viewModel.summaryUiLiveData
    /**
     * Null unless the header adapter is a VideoStreamSummaryAdapter, as createHeaderAdapter
     * builds.
     */
    private val player
        get() = multiContentHeaderAdapter as? VideoStreamSummaryAdapter

    override fun getMultiContentType(): String? = MultiContentTypeEnum.VIDEO_STREAM.value
    override fun onStop2() {
        // Tracked before the base class's own stop handling runs.
        viewModel.trackPlaybackStop()
        super.onStop2()
    }

    override fun onResume2() {
        viewModel.trackPlaybackStart()
    }

    override fun onError() {
        // Player errors are reported to analytics as a pause.
        viewModel.trackPlaybackPause()
    }

    override fun onBuffering() = Unit

    override fun onAdClicked() {
        viewModel.trackAdClick()
    }

    override fun createHeaderAdapter(): BaseContentAdapter {
        return VideoStreamSummaryAdapter()
    }

    override fun createNavigator(): ItemClickHandler {
        return ItemClickHandler(
            context,
            findNavController(),
            sharingService,
            AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
        )
    }

    /**
     * When canShowExclusiveContent returns true the DTO is dropped and no player is set up;
     * otherwise the player fragment is initialized before its content is set.
     */
    private val dtoObserver = Observer<VideoStreamDto> {
        if (!viewModel.canShowExclusiveContent(it)) {
            initPlayerFragment()
            setCurrentContent(it)
        }
    }

    /**
     * Open so subclasses can swap it; it receives the channel logo value and loads it as the
     * poster URL.
     */
    open val nameObserver: Observer<String?> = Observer {
        loadPoster(it)
    }

    private val messageObserver = Observer<String?> {
        resolveSlug(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These run before any view exists, so the source fields are on the view model before the
        // first load request.
        passPackageName()
        setMobileSource()
        observeMessages()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeWithViewLifecycle(viewModel.summaryLiveData, dtoObserver)
        observeWithViewLifecycle(viewModel.channelLogoLiveData, nameObserver)
        observeVideoStream()
        observeState()
    }

    private fun observeVideoStream() {
        // Like the other view-lifecycle observers, this one is tied to the view's lifecycle.
        // The safe cast skips setting content when contentAdapter is not a
        // VideoStreamSummaryAdapter, but onContentUpdated still runs.
        viewModel.getContentLiveData().observe(viewLifecycleOwner) {
            player?.apply { setContent(it) }
            scrollToStart()
        }
    }

    private fun observeMessages() {
        // The fragment, not viewLifecycleOwner, is the owner, so this observer outlives view
        // recreation; registering in onCreate keeps it to one per instance.
        viewModel.referenceIdLiveData.observe(this, messageObserver)
    }

    private fun observeState() {
        observeWithViewLifecycle(viewModel.summaryUiLiveData, Observer<VideoPlayerParams> {
            // Each new params value reconfigures the sharing service for its track and then stops
            // it.
            onItemClicked(it)
        })
    }

    private fun passPackageName() {
        // With no context, sourcePage keeps whatever value it had.
        context?.let {
            viewModel.sourcePage = it.packageName
        }
    }

    open fun setMobileSource() {
        viewModel.sourceSection = "mobile"
    }

    override fun showError(exception: Exception) {
        // The exception is ignored; every error just clears the selection.
        viewModel.clearSelection()
    }

    override fun onLoadRequested(withAds: Boolean, isBackFromAd: Boolean) {
        viewModel.loadVideoStream(getSlug(), withAds, isBackFromAd)
    }

    private fun onItemClicked(item: VideoPlayerParams) {
        // The track UUID is applied before stop is called.
        sharingService.configurePlayer(item.trackUUID)
        sharingService.stop()
    }

    private fun sendViewAnalytics() {
        getAnalyticsDto()?.also { viewModel.trackVideoEvent(it) }
    }

    private fun resolveSlug(slug: String?) {
        // Null or blank ids do nothing; otherwise a share is tracked and then a view event is sent
        // if an AnalyticsDto exists.
        slug?.letIfNotBlank {
            viewModel.trackShare()
            sendViewAnalytics()
        }
    }

    /**
     * fromBundle throws IllegalArgumentException when the bundle lacks slug or holds null for it.
     */
    open fun getSlug(): String = arguments?.let {
            VideoStreamFragmentArgs.fromBundle(it).slug
        } ?: ""

    /**
     * Reparses the bundle on each call, with the same exception rules as getSlug.
     */
    override fun getAnalyticsDto(): AnalyticsDto? = arguments?.let {
            VideoStreamFragmentArgs.fromBundle(it).analyticsDto
        }

    private fun loadPoster(url: String?) {
        // Without a context nothing loads; the URL is sized from the section-width dimension via
        // calculateRatioSize, with a placeholder drawable.
        context?.let { ctx ->
            this.posterView.loadImage(
                buildSizedImageUrl(url,
                    calculateRatioSize(ctx, ctx.resources.getDimension(R.dimen.video_details_general_information_section_width)),
                ), R.drawable.placeholder_video
            )
        }
    }

    open val posterView: ImageView?
        get() = _binding?.iconView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = ImageCardBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the base teardown, so any getter it calls already sees null.
        _binding = null
        super.onDestroyView()
    }

    /** VideoStreamObserver's four kinds: the player's params (0), the stream (1), the channel's logo (2) and the reference id, as the observers above. */
    companion object {
        @JvmStatic
        fun onVideoPlayerParamsChanged(fragment: VideoStreamFragment, params: VideoPlayerParams) = fragment.onItemClicked(params)

        @JvmStatic
        fun onVideoStreamChanged(fragment: VideoStreamFragment, videoStream: VideoStreamDto) = fragment.dtoObserver.onChanged(videoStream)

        @JvmStatic
        fun onTextChanged(fragment: VideoStreamFragment, url: String?) = fragment.loadPoster(url)

        @JvmStatic
        fun onMessageChanged(fragment: VideoStreamFragment, referenceId: String?) = fragment.resolveSlug(referenceId)
    }
}
