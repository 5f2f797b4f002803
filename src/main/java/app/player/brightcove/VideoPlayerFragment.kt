/*
 * Hosts a Brightcove video view in a fragment and connects its player events to a host
 * PlayerControlsListener, an analytics tracker, a cast session and an optional pause-ad banner.
 * onAttach finds the host listeners, onCreateView binds the layout's video view and clickable
 * overlay, and onViewCreated registers emitter listeners and LiveData observers. Params from the
 * host's playbackState go into the view model; its playerParams observer sets up ads, attaches the
 * video view and loads the video by reference id, and the loaded Video plays locally unless the
 * cast session takes it. Pausing can show an Ad Manager view sized to the video, and PLAY hides it
 * again. Configuration changes, device rotation and the back key drive full-screen state, system
 * bars and the orientation lock.
 */
package app.player.brightcove

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import application.AdUnitProvider
import app.comscore.StreamingTracker
import player.CastReceiver
import player.CatalogVideoViewModel
import player.CastSessionManager
import player.OrientationUtil
import player.PlayerControlsListener
import player.PlayerViewContainer
import player.VideoPlayerParams
import app.player.brightcove.databinding.VideoBrightcoveBinding
import app.player.error.toAdPlayerError
import app.player.error.toAppPlayerError
import app.player.error.toCatalogPlayerError
import player.progressToPosition
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerFragment
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.exception.PlayerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Also acts as a PlayerViewContainer: addView and removeView place views inside baseVideoView
 * rather than in the fragment's root.
 */
open class VideoPlayerFragment : BrightcovePlayerFragment(), PlayerViewContainer {
    /**
     * Assigned in onAttach by resolveCallbacks. Every player event handler calls it, so an event
     * delivered before onAttach would throw UninitializedPropertyAccessException.
     */
    private lateinit var playerListener: PlayerControlsListener
    /**
     * Replaced with a new component each time setupIma runs.
     */
    var imaComponent: GoogleIMAComponent? = null
    private var adView: AdManagerAdView? = null
    /**
     * Assigned only in setupAdView, after adView has been created there. refreshAdView is reached
     * only when adView is non-null, so the request already exists when loadAd reads it.
     */
    private lateinit var publisherAdRequest: AdManagerAdRequest
    /**
     * Wall-clock millis of the last pause-ad load; 0 means no ad has been loaded yet.
     */
    private var lastAdRefreshTime: Long = 0
    /**
     * Holds the most recent delayed show of the media controller started by an overlay touch;
     * onPause cancels it.
     */
    private var coroutineJob: Job? = null
    /**
     * True after lockOrientation and false after unlockOrientation; shouldChangeOrientation reads
     * it.
     */
    private var isFullScreenLocked = false
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * The params last acted on. The playerParams observer compares referenceId against it to skip
     * repeats, and onDestroyView clears it so a recreated view loads again.
     */
    private var currentVideoInfo: VideoPlayerParams? = null
    /**
     * Optional host analytics listener; stays null when no candidate implements
     * AnalyticsListener2.
     */
    private var callbacks: AnalyticsListener2? = null
    private var overlayBinding: VideoBrightcoveBinding? = null

    /**
     * Installed on playbackController in observeViewModel and removed in onDestroyView. It
     * forwards each callback to the host's optional listener.
     */
    private val playerCallbacks = object : AnalyticsListener2 {
        override fun onPositionChanged(newPosition: Long?) {
            callbacks?.onPositionChanged(newPosition)
            // Every position update also closes the tracker's buffering span, in addition to
            // BUFFERING_COMPLETED.
            analytics.stopBuffering()
        }

        override fun onSeekChanged(newSeekPosition: Long?, oldSeekPosition: Long?) {
            callbacks?.onSeekChanged(newSeekPosition, oldSeekPosition)
        }

        override fun onPlaybackStarted() {
            callbacks?.onPlaybackStarted()
        }

        override fun onPlaybackStopped() {
            callbacks?.onPlaybackStopped()
        }
    }

    /**
     * Connected to the cast session in initPlayback. It exposes the current media and position,
     * and reports the end of casting to the host through onCastEnded.
     */
    private val castPlaybackProvider = object : CastReceiver {
        override val currentMedia get() = viewModel.castMediaInfo(baseVideoView.currentVideo)

        override fun stopPlayback() {
            playerListener.onCastEnded()
        }

        override val currentPosition: Long get() {
            // A null or negative player position falls back to the start progress below.
            val currentPosition = playbackController.getCurrentPosition()
            if (currentPosition != null && currentPosition >= 0L) {
                return currentPosition
            }

            // Without a player position, derive it from the start progress of the current params
            val progress = viewModel.playerParams.value?.progress ?: return 0L
            return progressToPosition(progress, viewModel.video.value?.duration ?: 0).toLong()
        }
    }

    /**
     * Declared as CatalogVideoViewModel, but Koin resolves the BrightcoveCatalogViewModel
     * implementation.
     */
    val viewModel: CatalogVideoViewModel by viewModel<BrightcoveCatalogViewModel>()
    val playbackController: BrightcovePlayerService by inject()
    private val analytics: StreamingTracker by inject()
    private val playbackManager: CastSessionManager by inject()
    val imaSettings: ImaSdkSettings by inject()

    companion object {
        fun newInstance() = VideoPlayerFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolving the listeners here means they exist before onCreateView and onViewCreated use
        // them.
        resolveCallbacks(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // These emitted events reach onEnterFullScreen and onExitFullScreen through
        // bindFullScreenListeners, so rotating to landscape enters full screen and any other
        // orientation exits it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            baseVideoView.eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
        } else {
            baseVideoView.eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both brightcoveVideoView and clickableOverlay are required. If either is missing, the
        // method falls through to the exception below.
        val view = inflater.inflate(R.layout.fragment_video_brightcove, container, false)
        // Starts as the video view id and switches to the overlay id once the video view is found,
        // so the exception names the first view that is absent.
        var missingId = R.id.brightcoveVideoView
        val videoPlayer: BrightcoveExoPlayerVideoView? =
            view.findViewById(R.id.brightcoveVideoView)

        videoPlayer?.let { videoView ->
            missingId = R.id.clickableOverlay
            val clickableOverlay: View? = view.findViewById(R.id.clickableOverlay)

            clickableOverlay?.let { overlay ->
                val binding = VideoBrightcoveBinding(
                    view as ConstraintLayout,
                    videoView,
                    overlay
                )

                this.baseVideoView = videoView

                this.overlayBinding = binding

                // Called only after baseVideoView is assigned. Its returned view is discarded, and
                // the binding root is returned instead.
                super.onCreateView(inflater, container, savedInstanceState)

                unlockOrientation()

                return this.overlayBinding?.root
            }
        }

        // Reached only when one of the two lookups returned null.
        val missingName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun onDestroyView() {
        // Reapplies the default orientation from the current params, then disconnects the cast
        // session and stops orientation events before tearing down the player and ad views.
        updateOrientationLock()
        releasePlaybackManager()
        disableOrientationListener()

        playbackController.clearAnalyticsListener()

        baseVideoView?.brightcoveMediaController?.removeListener(EventType.DID_HIDE_MEDIA_CONTROLS)
        baseVideoView?.brightcoveMediaController?.removeListener(EventType.DID_SHOW_MEDIA_CONTROLS)
        baseVideoView?.clear()

        adView?.destroy()

        // Cleared so that, if the view is recreated, the same referenceId is no longer treated as
        // already loaded.
        currentVideoInfo = null

        super.onDestroyView()
    }

    override fun onPause() {
        // Cancels a pending delayed controller show so it does not run while the fragment is
        // paused.
        coroutineJob?.cancel()
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * Registers listeners and observers in this sequence. The orientation listener is created last
     * here, and onDestroyView disables it, so teardown relies on this method having run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindErrorListeners()
        initPlayback()
        setupOverlayTouch()

        observeViewModel()
        observeVideo()
        observeCatalogErrors()

        setupKeyListeners(view)

        bindFullScreenListeners()
        bindAdListeners()
        bindCompletedListener()
        bindPlayerEvents()
        bindPauseListener()

        setupOrientationListener()
    }

    /**
     * Reports only when the "error" property is an Exception. The "error_code" fallback is used
     * only when "errorCode" is present but blank: "" with "E1" gives "E1", while a null errorCode
     * gives null.
     */
    private fun Event?.handlePlayerError() {
        val exception = this?.properties?.get("error") as? Exception
        val message = this?.properties?.get("errorMessage") as? String
        val errorCode = this?.properties?.get("errorCode") as? String
        val fallbackCode = this?.properties?.get("error_code") as? String

        exception?.let {
            reportPlayerError(exception, message, errorCode?.ifBlank { fallbackCode })
        }
    }

    /**
     * Same property lookup and fallback rules as handlePlayerError, but routed to reportAdError.
     */
    private fun Event?.handleAdError() {
        val exception = this?.properties?.get("error") as? Exception
        val message = this?.properties?.get("errorMessage") as? String
        val errorCode = this?.properties?.get("errorCode") as? String
        val fallbackCode = this?.properties?.get("error_code") as? String

        exception?.let {
            reportAdError(exception, message, errorCode?.ifBlank { fallbackCode })
        }
    }

    open fun setupKeyListeners(view: View) {
        // The root view takes and keeps focus so its key listener receives back presses.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        view.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (isFullScreenMode()) {
                    baseVideoView.eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
                    return@setOnKeyListener true
                }
            }

            false
        }

        // Whenever the root loses focus it requests focus again, which keeps the back-key handling
        // active.
        view.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            if (!hasFocus) {
                focusedView.requestFocus()
            }
        }
    }

    private fun onAdBreakStarted() {
        playerListener.onAdBreakStarted()
    }

    open fun bindErrorListeners() {
        baseVideoView.eventEmitter.on(EventType.ERROR) { it.handlePlayerError() }
        baseVideoView.eventEmitter.on(EventType.AD_ERROR) { it.handleAdError() }
    }

    open fun bindFullScreenListeners() {
        baseVideoView.eventEmitter.on(EventType.ENTER_FULL_SCREEN) { onEnterFullScreen() }
        baseVideoView.eventEmitter.on(EventType.EXIT_FULL_SCREEN) { onExitFullScreen() }
    }

    /**
     * Tells the host, hides the navigation bars, locks landscape, and resumes playback if the
     * pause ad is showing.
     */
    private fun onEnterFullScreen() {
        playerListener.setFullscreen(true)
        hideSystemBars()
        lockOrientation()
        resumePlayback()
    }

    /**
     * Tells the host, shows the bars, restores the params' default orientation, and resumes
     * playback if the pause ad is showing.
     */
    private fun onExitFullScreen() {
        playerListener.setFullscreen(false)
        showSystemBars()
        updateOrientationLock()
        resumePlayback()
    }

    private fun bindAdListeners() {
        baseVideoView.eventEmitter.on(EventType.AD_BREAK_STARTED) { onAdBreakStarted() }
        // PLAY also has trackPlayback registered in bindPlayerEvents, so both listeners run on
        // each play.
        baseVideoView.eventEmitter.on(EventType.PLAY) { hidePauseAd() }
    }

    /**
     * Undoes refreshAdView. It drops the controller listeners that toggle the overlay, hides the
     * controller, the ad and the overlay, and reports play to the host.
     */
    private fun hidePauseAd() {
        baseVideoView?.brightcoveMediaController?.removeListener(EventType.DID_SHOW_MEDIA_CONTROLS)
        baseVideoView?.brightcoveMediaController?.removeListener(EventType.DID_HIDE_MEDIA_CONTROLS)
        baseVideoView?.brightcoveMediaController?.hide()
        adView?.visibility = View.GONE
        overlayBinding?.clickableOverlay?.visibility = View.GONE
        playerListener.onPlay()
    }

    private fun bindCompletedListener() {
        baseVideoView.eventEmitter.apply {
            on(EventType.COMPLETED) { onVideoCompleted() }
        }
    }

    private fun onVideoCompleted() {
        playerListener.onComplete()
    }

    private fun bindPlayerEvents() {
        baseVideoView.eventEmitter.apply {
            on(EventType.PLAY) { trackPlayback() }
            // PAUSE also triggers onPaused from bindPauseListener.
            on(EventType.PAUSE) { trackPause() }
            on(EventType.BUFFERING_STARTED) { trackLoad() }
            on(EventType.BUFFERING_COMPLETED) { trackBufferingEnd() }
            on(EventType.AD_BREAK_COMPLETED) { onAdBreakCompleted() }
        }
    }

    private fun bindPauseListener() {
        baseVideoView.eventEmitter.apply {
            on(EventType.PAUSE) { onPaused() }
        }
    }

    private fun onPaused() {
        // A null position or duration is passed to shouldShowPauseAd as 0.
        val position = playbackController.getCurrentPosition() ?: 0L
        val duration = playbackController.getDuration() ?: 0L
        val pauseAdView = adView

        // The ad is refreshed only when an ad view exists, the view model allows it at this
        // position and duration, and the ad is not already on screen.
        if (pauseAdView != null && viewModel.shouldShowPauseAd(position, duration) && !pauseAdView.isShown) {
            refreshAdView()
        }
    }

    open fun bindMediaControllerListeners() {
        // Removes the listener for each event type before adding it again, because every pause
        // that refreshes the ad calls this method.
        baseVideoView?.brightcoveMediaController?.removeListener(EventType.DID_HIDE_MEDIA_CONTROLS)
        baseVideoView?.brightcoveMediaController?.addListener(EventType.DID_HIDE_MEDIA_CONTROLS) {
            onMediaControlsHidden()
        }
        baseVideoView?.brightcoveMediaController?.removeListener(EventType.DID_SHOW_MEDIA_CONTROLS)
        baseVideoView?.brightcoveMediaController?.addListener(EventType.DID_SHOW_MEDIA_CONTROLS) {
            onMediaControlsShown()
        }
    }

    private fun onMediaControlsHidden() {
        // While the controls are hidden, the overlay is visible so that touches reach it and bring
        // the controls back.
        overlayBinding?.clickableOverlay?.visibility = View.VISIBLE
        view?.requestFocus()
    }

    private fun onMediaControlsShown() {
        // While the controls are shown, the overlay is gone so that taps reach the controls.
        overlayBinding?.clickableOverlay?.visibility = View.GONE
        view?.requestFocus()
    }

    /**
     * Returns false, so the touch is not consumed. Each touch launches a new job that shows the
     * controller after 50 ms and overwrites coroutineJob.
     */
    private fun onOverlayTouch(view: View, event: MotionEvent) = false.apply {
        coroutineJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(50)
            baseVideoView?.brightcoveMediaController?.show()
        }
    }

    private fun onAdBreakCompleted() {
        playerListener.onAdBreakCompleted()
    }

    /**
     * Full screen is judged only by OrientationUtil's landscape lock on the activity, not by
     * isFullScreenLocked.
     */
    private fun isFullScreenMode() = OrientationUtil.isLandscapeLocked(activity)

    private fun hideSystemBars() {
        // On API 30 and up only the navigation bars are hidden, through the video view's insets
        // controller. Older versions use decor flags for fullscreen, hidden navigation and
        // immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            baseVideoView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            requireActivity().window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    )
        }
    }

    private fun showSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            baseVideoView.windowInsetsController?.show(WindowInsets.Type.navigationBars())
        } else {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    private fun updateOrientationLock() {
        // Passes null when no params have been set, leaving the choice to OrientationUtil.
        OrientationUtil.applyDefaultOrientation(
            activity,
            viewModel.playerParams.value?.defaultScreenOrientation
        )
    }

    /**
     * Sizes the overlay to the measured video and centers it vertically with equal margins. For
     * example, a view height of 1080 with a video height of 608 gives a margin of 236.
     */
    private fun updateAdLayout() {
        val videoView = baseVideoView
        val clickableOverlay = overlayBinding?.clickableOverlay

        clickableOverlay?.layoutParams = ConstraintLayout.LayoutParams(
            videoView.measuredVideoWidth,
            videoView.measuredVideoHeight
        )

        var margin = (videoView.height - videoView.measuredVideoHeight) / 2

        // A video that fills the view height yields 0, so the still view's height is used instead.
        // For example, 1080 and 900 give 90.
        if (margin == 0) {
            margin = (videoView.height - videoView.stillView.measuredHeight) / 2
        }

        val layoutParams = overlayBinding?.clickableOverlay?.layoutParams
        val constraintLayout = layoutParams as? ConstraintLayout.LayoutParams

        if (constraintLayout != null) {
            // Margins and layout are updated only when they differ from the computed value.
            if (constraintLayout.bottomMargin != margin || constraintLayout.topMargin != margin) {
                constraintLayout.setMargins(0, margin, 0, margin)
                overlayBinding?.clickableOverlay?.layoutParams = constraintLayout
                overlayBinding?.clickableOverlay?.requestLayout()
            }
        }
    }

    private fun lockOrientation() {
        OrientationUtil.setLandscape(activity)
        isFullScreenLocked = true
    }

    private fun unlockOrientation() {
        OrientationUtil.setReverseLandscape(activity)
        isFullScreenLocked = false
    }

    private fun resumePlayback() {
        if (adView != null && adView?.isShown == true) {
            // Emitting PLAY runs hidePauseAd, so leaving or entering full screen with the ad
            // visible hides it and notifies the host.
            baseVideoView.eventEmitter.emit(EventType.PLAY)
        }
    }

    private fun releasePlaybackManager() {
        playbackManager.disconnect()
    }

    private fun disableOrientationListener() {
        orientationEventListener.disable()
    }

    /**
     * Throttles ad loads to one per 60000 ms. For example, after a load at time t, a pause at t+30
     * s returns false and the old ad is shown, while a pause at t+60 s returns true and stores the
     * new time.
     */
    private fun shouldRefreshAd(): Boolean {
        val currentTimeMillis = Calendar.getInstance().timeInMillis

        if (lastAdRefreshTime == 0L || currentTimeMillis - lastAdRefreshTime >= 60000) {
            lastAdRefreshTime = currentTimeMillis
            return true
        }

        return false
    }

    private fun shouldChangeOrientation(displayRotation: Int): Boolean {
        // True for a portrait reading while not locked, or a landscape reading while locked.
        // requestOrientationChange then calls unlockOrientation.
        return (OrientationUtil.isPortrait(displayRotation) && !isFullScreenLocked || OrientationUtil.isLandscape(
            displayRotation
        ) && isFullScreenLocked)
    }

    /**
     * Only the new ad load is throttled. The controller listeners, layout and visibility of the ad
     * and overlay are applied on every call.
     */
    private fun refreshAdView() {
        if (shouldRefreshAd()) {
            adView?.loadAd(publisherAdRequest)
        }

        bindMediaControllerListeners()
        updateAdLayout()

        adView?.apply {
            visibility = View.VISIBLE
        }

        overlayBinding?.clickableOverlay?.apply {
            visibility = View.VISIBLE
        }
    }

    private fun reportAdError(
        throwable: Throwable,
        message: String?,
        errorCode: String?,
    ) {
        // Maps the throwable into the app's ad error type, tagged as Brightcove, and sends it to
        // the host.
        val error = throwable.toAdPlayerError(PlayerType.BRIGHTCOVE, message, throwable, errorCode)

        playerListener.onEvent(error)
    }

    private fun reportPlayerError(
        throwable: Throwable,
        message: String?,
        errorCode: String?,
    ) {
        // Same mapping as reportAdError, but into the player error type.
        val error = throwable.toAppPlayerError(PlayerType.BRIGHTCOVE, message, throwable, errorCode)

        playerListener.onEvent(error)
    }

    private fun reportCatalogError(
        errorModel: CatalogError
    ) {
        // Maps the catalog error without a throwable or error code.
        val error = errorModel.toCatalogPlayerError(PlayerType.BRIGHTCOVE)

        playerListener.onEvent(error)
    }

    private fun requestOrientationChange(
        orientation: Int
    ) {
        // Does nothing while system auto-rotate is off.
        if (OrientationUtil.isAutoRotateEnabled(activity)) {
            if (shouldChangeOrientation(orientation)) {
                unlockOrientation()
            }
        }
    }

    private fun setupAdView(adTargets: HashMap<String, String>?) {
        // The pause ad needs it enabled, targeting present, an application implementing
        // AdUnitProvider and a non-blank network code (its ad unit). Otherwise adView stays null
        // and onPaused never shows an ad.
        if (viewModel.isPauseAdEnabled() && adTargets != null) {
            val ctx = context ?: return
            val adsParameters = ctx.applicationContext as? AdUnitProvider ?: return

            // A null or blank ad unit id from the application skips the pause-ad setup entirely.
            adsParameters.adUnitId?.ifBlank { null }?.let { networkCode ->
                viewModel.setPauseAdPosition(playbackController.getCurrentPosition() ?: 0L)
                // A previous ad view is detached and destroyed so that only one ad view is inside
                // the video view when params change.
                adView?.let { oldView ->
                    baseVideoView.removeView(oldView)
                    oldView.destroy()
                }
                adView = AdManagerAdView(ctx)
                // Built from the "ad_unit_mobile" target, the network code and the "show" target.
                // A missing key is rendered by the string template as "null".
                adView?.adUnitId = "${adTargets["ad_unit_mobile"]}$networkCode/${adTargets["show"]}"
                adView?.setAdSizes(AdSize.FLUID)
                val customTargetBuilder = AdManagerAdRequest.Builder()
                customTargetBuilder.addCustomTargeting("pos", "pauseads")
                customTargetBuilder.setPublisherProvidedId(viewModel.ppid())
                // Targets with empty values are skipped; map is used here only to add each
                // remaining pair to the builder.
                adTargets.filterValues { it.isNotEmpty() }.map { (key, value) ->
                    customTargetBuilder.addCustomTargeting(key, value)
                }
                publisherAdRequest = customTargetBuilder.build()
                baseVideoView.addView(adView)
                adView?.adListener = object : AdListener() {
                    // The host is told about an ad click when the ad opens.
                    override fun onAdOpened() {
                        playerListener.onAdClicked()
                        super.onAdOpened()
                    }
                }
                attachLayoutListener()
            }
        }
    }

    private fun initPlayback() {
        registerPlaybackListener()
    }

    private fun resolveCallbacks(context: Context) {
        // Searches the parent fragment, then the context, then the activity, and the first match
        // wins. A missing PlayerControlsListener fails attachment, while AnalyticsListener2 is
        // optional.
        val candidates = listOf(parentFragment, context, activity)

        playerListener = try {
            candidates.filterIsInstance<PlayerControlsListener>().first()
        } catch (e: NoSuchElementException) {
            throw IllegalArgumentException("Parent must implement VideoPlayerFragmentCallbacks")
        }

        callbacks = candidates.filterIsInstance<AnalyticsListener2>().firstOrNull()
    }

    private fun registerPlaybackListener() {
        playbackManager.connect(castPlaybackProvider)
    }

    private fun observeViewModel() {
        // Each host playbackState value is cast to VideoPlayerParams; a value of another type
        // throws here.
        playerListener.playbackState.observe(viewLifecycleOwner) {
            viewModel.setPlayerParams(it as VideoPlayerParams)
        }

        playbackController.setAnalyticsListener(playerCallbacks)

        viewModel.playerParams.observe(viewLifecycleOwner) { params ->
            params?.let { info ->
                if (currentVideoInfo?.referenceId != info.referenceId) {
                    currentVideoInfo = info

                    // IMA, the pause ad and setVideoPlayerParams are set up only for params that
                    // allow ads.
                    if (info.shouldShowAds) {
                        setupIma()
                        info.adsParameters?.let { config ->
                            if (config.shouldShowPauseAds) {
                                setupAdView(config.customParams)
                            }
                        }
                        playbackController.setVideoPlayerParams(info)
                    }

                    // A null autoPlay is treated as false and a null progress as 0.0.
                    playbackController.attachVideoView(
                        baseVideoView,
                        info.autoPlay == true,
                        info.progress ?: 0.0
                    )

                    viewModel.loadVideo(info.referenceId)
                    info.vamContext?.let { data ->
                        analytics.setComscoreLabels(data)
                    }
                }
            }
        }
    }

    private fun observeVideo() {
        viewModel.video.observe(viewLifecycleOwner, videoObserver)
    }

    private fun observeCatalogErrors() {
        // A null list is ignored; otherwise every CatalogError is reported to the host in order.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            errors?.forEach { error ->
                reportCatalogError(error)
            }
        }
    }

    private inner class VideoObserver : Observer<Video> {
        override fun onChanged(data: Video) {
            onVideoChanged(data)
        }
    }

    /**
     * A single observer instance, registered in observeVideo for the view's lifecycle.
     */
    private val videoObserver = VideoObserver()

    private fun setupOverlayTouch() {
        overlayBinding?.clickableOverlay?.apply {
            setOnTouchListener { view, event ->
                onOverlayTouch(view, event)
            }
        }
    }

    open fun setupIma() {
        // Updates the shared ImaSdkSettings with the view model's ppid before building a new
        // component on the current video view's emitter.
        imaSettings.ppid = viewModel.ppid()
        baseVideoView.let { videoView ->
            val settings = com.brightcove.ima.h_2(videoView.eventEmitter, videoView)
            settings.d = imaSettings
            settings.a = true
            imaComponent = GoogleIMAComponent(settings)
        }
    }

    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        // Only views not already children are added. A view still attached elsewhere is first
        // removed from its parent, which is assumed to be a ViewGroup.
        if (baseVideoView?.indexOfChild(view) == -1) {
            view.parent?.let {
                (it as ViewGroup).removeView(view)
            }

            baseVideoView?.addView(view, layoutParams)
        }
    }

    override fun removeView(view: View) {
        // Views that are not children of the video view are ignored.
        if (baseVideoView?.indexOfChild(view) != -1) {
            baseVideoView?.removeView(view)
        }
    }

    private fun trackPause() {
        analytics.pause()
    }

    private fun trackPlayback() {
        analytics.play()
    }

    private fun trackBufferingEnd() {
        analytics.stopBuffering()
    }

    private fun trackLoad() {
        analytics.startBuffering()
    }

    private fun attachLayoutListener() {
        // A listener is added on each setupAdView. On every pre-draw it resizes the ad to the
        // video's measured size.
        adView?.viewTreeObserver?.addOnPreDrawListener {
            onVideoPreDraw()
        }
    }

    private fun onVideoPreDraw(): Boolean {
        val videoView = baseVideoView
        if (videoView != null) {
            adView?.layoutParams = FrameLayout.LayoutParams(
                videoView.measuredVideoWidth,
                videoView.measuredVideoHeight
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        // Returning true lets the current frame draw after the layout change.
        return true
    }

    private fun setupOrientationListener() {
        orientationEventListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                requestOrientationChange(orientation)
            }
        }

        orientationEventListener.apply {
            // The listener stays disabled on devices that cannot report orientation.
            if (canDetectOrientation()) {
                enable()
            }
        }
    }

    private fun onVideoChanged(data: Video) {
        // When the cast session is connected and saves the video, it is not played locally.
        if (!playbackManager.saveIfConnected()) {
            playbackController.playVideo(data)
        }
    }
}
