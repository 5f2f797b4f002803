/*
 * Shows one video's details screen on top of BaseVideoFragment: a header with an embedded player,
 * a next-episode panel and a footer list. The view model's video details set the title, the player
 * and the header. Its next-video data fills the panel, and its playback-state data configures and
 * starts playback through sharingService. Player callbacks forward positions, seeks and play
 * status to sharingService, and tracking events go to the view model. Choosing the next episode
 * rewrites the fragment arguments and reloads, so every slug and analytics getter then reads the
 * new video.
 */
package com.sydarix.qub.toolbox.video

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeWithViewLifecycle
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.VideoPlayerType
import app.home.content.BaseContentAdapter
import app.ui.binding2.ScrollPanelBinding
import app.ui.description.DescriptionDialogFragment
import app.content.model.getImageUrl
import app.navigation3.ItemClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import app.player.brightcove.AnalyticsListener2 as AnalyticsListener
import app.player2.MediaPlayerControls
import player.VideoPlayerParams
import app.video4.BaseVideoFragment
import app.video4.VideoDetailsViewModel
import app.video4.getDisplayTitle
import app.video.details.VideoDetailsHeaderAdapter
import app.util3.getFractionValue
import app.util3.resetMargins
import app.util3.setVerticalMargins

open class VideoDetailsFragment : BaseVideoFragment(), AnalyticsListener {
    private var contentView: View? = null
    private var binding: ScrollPanelBinding? = null
    /**
     * Set by playNextEpisode and cleared by the next read of currentVideo, so exactly one report
     * uses the view model's playing content instead of the loaded details.
     */
    private var useCachedVideo = false
    /**
     * Koin resolves this under the "PLAYER_SERVICE" qualifier; here it is read only for the
     * position saved when the view is destroyed.
     */
    val playerController: MediaPlayerControls by inject(named("PLAYER_SERVICE"))

    // Cleared when the loaded video cannot be shown, so the player is not started automatically
    private var shouldPlayOnLoad: Boolean = true

    override val viewModel: VideoDetailsViewModel by viewModel()

    override val videoPlayerType: VideoPlayerType = VideoPlayerType.VOD

    /**
     * Null before onCreateView and after onDestroyView because it goes through binding, as do the
     * other binding-backed getters.
     */
    override val playerContainerView: FrameLayout?
        get() = binding?.frame

    override fun getLoadingLayout(): LinearLayout? = binding?.footer?.progressBinding?.root

    override fun getDefaultRecyclerView(): RecyclerView? = binding?.footer?.recyclerView

    override fun getMultiContentType(): String? = MultiContentTypeEnum.VIDEO_DETAILS.value

    /**
     * Null when the base adapter is not a VideoDetailsHeaderAdapter, in which case observeVideo
     * skips setContent.
     */
    private val headerAdapter: VideoDetailsHeaderAdapter?
        get() = multiContentHeaderAdapter as? VideoDetailsHeaderAdapter

    override val retryButton: ImageButton?
        get() = binding?.header?.errorImageView as ImageButton?

    override val castButton: ColorableMediaRouteButton?
        get() = binding?.header?.secondaryLayout as ColorableMediaRouteButton?

    override val playbackState: LiveData<VideoPlayerParams>
        get() = viewModel.uiStateData

    /**
     * Passed to the header adapter in createHeaderAdapter, so header taps open the description
     * dialog.
     */
    private val playerClickListener: View.OnClickListener =
        View.OnClickListener { v ->
            showDescriptionDialog(v)
        }

    /**
     * Kept as one instance for observeVideoChanges; the tracking call reads the AnalyticsDto from
     * the arguments rather than the emitted video.
     */
    private val videoObserver = Observer<VideoDto?> { video ->
        onVideoLoadedAnalytics(video)
    }

    /**
     * Reading has a side effect: after playNextEpisode, the first read returns getPlayingContent()
     * and resets the flag, so every later read returns videoDetailsData.value.
     */
    private val currentVideo: VideoDto?
        get() {
            val video = if (useCachedVideo) {
                viewModel.getPlayingContent()
            } else {
                viewModel.videoDetailsData.value
            }
            useCachedVideo = false
            return video
        }

    override fun createNavigator(): ItemClickHandler {
        return ItemClickHandler(
            context,
            findNavController(),
            sharingService,
            AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT
        )
    }

    override fun createHeaderAdapter(): BaseContentAdapter {
        return VideoDetailsHeaderAdapter(context, playerClickListener)
    }

    override fun onPlay() { //Not implemented
    }

    override fun onBuffering() {
    }

    /**
     * Errors only clear the view model's selection; this method shows nothing.
     */
    override fun showError(exception: Exception) {
        viewModel.clearSelection()
    }

    /**
     * Fullscreen true hides the header, next panel and footer and disables scrolling before the
     * base class applies its own layout.
     */
    override fun applyFullscreenLayout(fullscreen: Boolean) {
        setControlsVisible(!fullscreen)
        super.applyFullscreenLayout(fullscreen)
    }

    /**
     * The base observers run first, then video details, next episode, the panel click, playback
     * state and the analytics observer.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeVideo()
        observeNextEpisode()
        bindNextEpisodeClick()
        observePlaybackState()
        observeVideoChanges()
    }

    /**
     * Loads with the arguments' slug, which getContainerSlug returns, not the containerSlug field.
     */
    override fun onLoadRequested(forceRefreshContent: Boolean, isRefreshing: Boolean) {
        viewModel.loadVideoDetails(getContainerSlug(), forceRefreshContent, isRefreshing)
    }

    /**
     * Margins depend on isFullscreen(), so they are recomputed after the base class changes it.
     */
    override fun setFullscreen(isFullscreen: Boolean) {
        super.setFullscreen(isFullscreen)
        refreshViewMargins()
    }

    /**
     * Landscape switches to the fullscreen layout and portrait restores the controls.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientationLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_video_details, container, false)
        binding = ScrollPanelBinding.bind(rootView)
        return rootView
    }

    /**
     * savePlaybackPosition reads the view model and player, not the binding, so it still works
     * after the binding is cleared.
     */
    override fun onDestroyView() {
        binding = null
        savePlaybackPosition()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = binding?.contentLayout
        bindMenuButtonClick()
        refreshViewMargins()
        // The view model receives the arguments' containerSlug, through getVideoSlug.
        viewModel.setContainerSlug(getVideoSlug())
    }

    open fun bindMenuButtonClick() {
        binding?.header?.errorTextView?.setOnClickListener { v ->
            onMenuClicked(v)
        }
    }

    open fun bindNextEpisodeClick() {
        binding?.panel?.icon?.setOnClickListener {
            playNextEpisode()
        }
    }

    private fun updateOrientationLayout() {
        val isLandscape =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        applyFullscreenLayout(isLandscape)
    }

    private fun setControlsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding?.header?.rootLayout?.visibility = visibility
        binding?.panel?.label?.visibility = visibility
        binding?.panel?.icon?.visibility = visibility
        binding?.footer?.root?.visibility = visibility
        binding?.scrollView?.isEnabled = visible
    }

    /**
     * When canShowExclusiveContent returns true, nothing is displayed and automatic play is turned
     * off; no code here sets it back to true.
     */
    private fun observeVideo() {
        viewModel.videoDetailsData.observe(viewLifecycleOwner) { video ->
            if (viewModel.canShowExclusiveContent(video)) {
                shouldPlayOnLoad = false
            } else {
                setTitle(video?.title)
                setCurrentContent(video)
                initPlayerFragment()
                headerAdapter?.setContent(video)
            }
        }
    }

    /**
     * The margin is screen width times a fraction resource, e.g. 400dp × 0.05 gives 20. A null
     * configuration or a missing contentView leaves margins untouched, and fullscreen resets them
     * instead.
     */
    private fun refreshViewMargins(configuration: Configuration? = activity?.resources?.configuration) {
        configuration ?: return
        contentView?.let { videoView ->
            val marginValue = (configuration.screenWidthDp *
                    requireContext().resources.getFractionValue(R.fraction.VideoDetailMarginPercent)).toInt()
            if (isFullscreen()) {
                videoView.resetMargins()
            } else {
                videoView.setVerticalMargins(marginValue)
            }
        }
    }

    /**
     * Reports the loaded details with the player's current position.
     */
    private fun savePlaybackPosition() {
        sharingService.reportSeek(viewModel.videoDetailsData.value, playerController.getPosition())
    }

    /**
     * The flag makes the next position or start report use the view model's playing content.
     */
    fun playNextEpisode() {
        useCachedVideo = true
        playNextEpisodeOnClick()
    }

    private fun observeNextEpisode() {
        observeWithViewLifecycle(viewModel.nextVideoData) { nextVideoDto ->
            updateNextEpisodeView(nextVideoDto)
        }
    }

    private fun observePlaybackState() {
        observeWithViewLifecycle(viewModel.uiStateData) { params ->
            onPlayerEvent(params)
        }
    }

    /**
     * Bound to the fragment, not the view lifecycle. LiveData ignores a repeat registration of the
     * same observer with the same owner, so a recreated view adds no duplicate.
     */
    private fun observeVideoChanges() {
        viewModel.videoDetailsData.observe(this, videoObserver)
    }

    /**
     * Each playback-state emission reconfigures sharingService with its trackUUID. Play is called
     * only while shouldPlayOnLoad is still true.
     */
    private fun onPlayerEvent(params: VideoPlayerParams) {
        sharingService.configurePlayer(params.trackUUID)
        if (shouldPlayOnLoad) {
            sharingService.play()
        }
    }

    private fun onVideoLoadedAnalytics(video: VideoDto?) {
        viewModel.trackCurrentVideo(getAnalyticsDto())
    }

    /**
     * The fragment is marked dirty even when no next video is loaded. In that case nothing plays.
     */
    fun playNextEpisodeOnClick() {
        setFragmentDirty(true)
        viewModel.nextVideoData.value?.let { playVideo(it) }
    }

    private fun onMenuClicked(v: View) {
        showOptionsMenu()
    }

    override fun onComplete() {
        viewModel.trackPlaybackComplete()
        super.onComplete()
    }

    /**
     * Goes through currentVideo, so this may consume the cached-video flag.
     */
    override fun onPositionChanged(currentPosition: Long?) {
        sharingService.reportSeek(currentVideo, currentPosition)
    }

    override fun onError() {
        viewModel.trackPlaybackPause()
    }

    override fun onSeekChanged(newSeekPosition: Long?, oldSeekPosition: Long?) {
        sharingService.onSeekTo(newSeekPosition, oldSeekPosition)
    }

    override fun onPlaybackStarted() {
        sharingService.reportTrackPlayed(currentVideo)
    }

    override fun onPlaybackStopped() {
        sharingService.reportPlayStatus()
    }

    open fun onPlayNext() {
        playNextEpisodeOnClick()
    }

    override fun onResume2() {
        viewModel.trackPlaybackStart()
    }

    override fun onAdClicked() {
        viewModel.trackAdClick()
    }

    /**
     * The label is blank for a null or empty title. The panel hides for a null or blank title, so
     * a title of spaces builds label text that stays hidden.
     */
    open fun updateNextEpisodeView(video: VideoDto?) {
        binding?.panel?.label?.text = if (video?.title.isNullOrEmpty())
            ""
        else
            getString(R.string.next_episode, video?.getDisplayTitle(context))
        binding?.panel?.root?.visibility = if (video?.title.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * A missing title or description becomes "". The image, director and cast can stay null.
     */
    private fun showDescriptionDialog(view: View?) {
        val dialog = DescriptionDialogFragment.newInstance(
            title = viewModel.videoDetailsData.value?.title ?: "",
            imageUrl = viewModel.videoDetailsData.value?.images.getImageUrl(AspectRatioIdentifier.AR16x9),
            description = viewModel.videoDetailsData.value?.description ?: "",
            director = viewModel.videoDetailsData.value?.videoParentDto?.castDetailsDto?.director,
            cast = viewModel.videoDetailsData.value?.videoParentDto?.castDetailsDto?.castMembers
        )
        dialog.show(parentFragmentManager, "DescriptionDialogFragment")
    }

    /**
     * The menu opens only once details have loaded.
     */
    private fun showOptionsMenu() {
        val video = viewModel.videoDetailsData.value
        if (video != null) {
            showMoreMenu(createMoreMenu(video))
        }
    }

    /**
     * Returns the arguments' containerSlug, or "" when there are no arguments.
     */
    open fun getVideoSlug(): String = this.arguments?.let {
            VideoDetailsFragmentArgs.fromBundle(it).containerSlug
        } ?: ""

    /**
     * Returns the arguments' slug, or "" when there are no arguments.
     */
    open fun getContainerSlug(): String = this.arguments?.let {
            VideoDetailsFragmentArgs.fromBundle(it).slug
        } ?: ""

    /**
     * Overwrites the arguments with the next video's slug, title and containerSlug. It keeps the
     * current AnalyticsDto, or an empty one if there is none. Later slug and analytics getters
     * then read the new video before the forced reload and scroll.
     */
    open fun playVideo(video: VideoDto) {
        arguments?.putAll(
            VideoDetailsFragmentArgs(
                video.slug,
                video.title,
                getAnalyticsDto() ?: AnalyticsDto(""),
                video.containerSlug
            )
                .toBundle()
        )
        loadContent(familyType, true, isPersistEnabled())
        scrollToStart()
    }

    /**
     * Null when the fragment has no arguments.
     */
    override fun getAnalyticsDto(): AnalyticsDto? = this.arguments?.let {
            VideoDetailsFragmentArgs.fromBundle(it).analyticsDto
        }
}
