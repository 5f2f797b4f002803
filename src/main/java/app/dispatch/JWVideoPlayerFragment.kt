/*
 * Hosts a video player screen. It inflates a player view, hands that view's player to an injected
 * controller, builds a one-item playlist with optional ad settings from the view model's video and
 * parameters, and shows an ad-manager ad view when playback pauses. Data flows from
 * viewModel.playerParams to viewModel.loadVideo, and from viewModel.video through videoObserver
 * into loadVideo, which applies the player configuration. Player events return through the
 * listener fields, which update the play button, the view model's timers, the ad container and the
 * parent callback. Listeners are registered in onViewCreated and removed in onDestroyView, and
 * onAttach must set playerListener before any of them runs.
 */
package app.dispatch

import clicklisteners.SwitchClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.media.ads.AdClient
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings.StreamType
import com.jwplayer.pub.view.JWPlayerView
import com.sydarix.videoplayer.exception.PlayerType
import com.sydarix.tvaplus.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.VideoJwplayerBinding
import player.CastReceiver
import player.CastSessionManager
import player.PlayerControlsListener
import player.PlayerViewContainer
import player.VideoPlayerParams
import player.OrientationUtil
import player.getVideoUrl
import app.player.model.PlayerConfig
import app.player.model.ConfigBuilder
import app.player.model.UiGroupVisibility
import playlist.PlaylistItem
import app.playlist.PlaylistItemBuilder
import app.ads.model.AdStreamConfig
import advertising.AdvertisingConfig
import dai.ImaDaiAdvertisingConfig
import imadai.ImaDaiConfigBuilder
import app.state.ParcelableState
import ima.ImaConfigBuilder
import listeners.AdListeners
import listeners.PlayerListeners
import errors.PlayerError
import app.player.error.toAdPlayerError
import app.player.error.toCatalogPlayerError
import app.player.error.toAppPlayerError
import application.AdUnitProvider
import cast.CastService
import ads.AdContainer
import java.util.Calendar

/**
 * Implements PlayerViewContainer so that other code can add views to, or remove views from,
 * binding's container through addView and removeView.
 */
open class JWVideoPlayerFragment : Fragment(), PlayerViewContainer {

    /**
     * Assigned only in onCreateView, so every access uses a safe call because it is null until the
     * view exists.
     */
    var binding: VideoJwplayerBinding? = null
        private set
    /**
     * Shared by the play and pause listeners to drop an event arriving within 300 ms of the one
     * before it; it is updated even when that event is dropped.
     */
    private var lastEventTime = 0L
    /**
     * Lets the first play after a handled pause through the 300 ms filter.
     */
    private var wasPaused = false
    private lateinit var playerListener: PlayerControlsListener
    /**
     * True from onPause to onResume; maybeLoadAd checks it so that no pause ad loads while the
     * fragment is in the background.
     */
    private var isInBackground = false
    /**
     * Keeps notifyFirstPlay and the playhead stamp to the first handled play event.
     */
    private var hasStartedPlayback = false

    private var adView: AdManagerAdView? = null
    private lateinit var publisherAdRequest: AdManagerAdRequest
    /**
     * Zero means no pause-ad request has been made yet; shouldRefreshAd both reads and updates it.
     */
    private var lastAdRequestTime: Long = 0
    /**
     * Holds only the most recent touch job, so onPause cancels that one job alone.
     */
    private var overlayJob: Job? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hideDelayMs = 2000L
    /**
     * Posted on mainHandler with hideDelayMs after each touch; it hides the play button only while
     * the player is playing.
     */
    private val hideOverlayRunnable = Runnable { hideControlsIfPlaying() }
    val viewModel: BrightcoveVideoTracker by viewModel()

    private val imaSettings: ImaSdkSettings by inject()

    private val adController: AdContainer by inject()

    private val castManager: CastService by inject()

    private val uiController: CastSessionManager by inject()

    val player: VideoPlayerController by inject()


    /**
     * If uiController.saveIfConnected() returns true, the video is not loaded into the local
     * player.
     */
    private val videoObserver = Observer<Video> { video ->
        if (!uiController.saveIfConnected()) {
            loadVideo(video)
        }
    }


    private val onAdBreakStartListener = AdListeners.AdBreakStartListener {
        playerListener.onAdBreakStarted()
    }
    private val onAdBreakEndListener = AdListeners.AdBreakEndListener {
        restartPlayer()
        playerListener.onAdBreakCompleted()
    }
    private val onAdClickListener = AdListeners.AdClickListener {
        playerListener.onAdClicked()
    }
    /**
     * Entering fullscreen moves the ad view 100 px up from the bottom and leaving it resets the
     * margin to 0. Only leaving shows the action bar again, and entering also drops out of
     * fullscreen when a cast session is connected or connecting.
     */
    open val onFullscreenListener: PlayerListeners.FullscreenListener =
        PlayerListeners.FullscreenListener { event ->
            if (event.enabled) {
                hideOverlayAfterPlay()
                exitFullscreenIfCasting()
                setOverlayBottomMargin(100)
                playerListener.setFullscreen(true)
            } else {
                (activity as? AppCompatActivity)?.supportActionBar?.show()
                setOverlayBottomMargin(0)
                playerListener.setFullscreen(false)
            }
        }
    /**
     * Example: pause handled at t=1000, then play at t=1100 gives a delta of 100, but wasPaused is
     * true, so the play is handled. A play at t=900 followed by a pause at t=1000 gives a delta of
     * 100, so the pause is dropped.
     */
    private val onPlayListener = PlayerListeners.PlayListener { event ->
        val now = System.currentTimeMillis()
        val delta = now - lastEventTime
        lastEventTime = now
        if (delta > 300L || wasPaused) {
            binding?.playButton?.setImageResource(R.drawable.ic_player_pause)
            playerListener.onPlay()
            wasPaused = false

            // The first handled play stamps the view model's playhead with the wall-clock time.
            if (!hasStartedPlayback) {
                hasStartedPlayback = true
                notifyFirstPlay()
                viewModel.setPlayheadPosition(Calendar.getInstance().timeInMillis)
            }

            viewModel.resumeTimer()
            handleBuffering(event.state)
            adController.onPlaying()
            // Hides both the pause ad and the play button once playback runs.
            hideAdView()
            player.play()
        }
    }
    /**
     * Registered for the READY event, which starts the view model's timer; FIRST_FRAME later
     * begins a segment.
     */
    private val onReadyListener = PlayerListeners.ControlBarEventListener {
        viewModel.startTimer()
    }
    private val onFirstFrameListener = PlayerListeners.FirstFrameListener {
        viewModel.beginSegment()
    }
    /**
     * A handled pause updates the icon, pauses the timer and may show a pause ad through
     * maybeLoadAd.
     */
    private val onPauseListener = PlayerListeners.PauseListener { event ->
        val now = System.currentTimeMillis()
        val delta = now - lastEventTime
        lastEventTime = now
        if (delta > 300L) {
            binding?.playButton?.setImageResource(R.drawable.ic_player_play)
            wasPaused = true
            viewModel.pauseTimer()
            handleBuffering(event.state)
            adController.onPaused()
            maybeLoadAd()
            player.pause()
        }
    }
    private val onBufferListener = PlayerListeners.BufferListener {
        adController.onBuffer()
    }
    /**
     * Sets the controller's hide delay to zero once a captions list arrives.
     */
    private val onCaptionsListListener = PlayerListeners.CaptionsListListener {
        player.setHideDelay(0)
    }
    /**
     * Errors without a cause are ignored; otherwise the message is passed as the method argument.
     */
    private val onErrorListener = PlayerListeners.ErrorListener { event ->
        val exception = event?.cause
        val message = event?.message
        if (exception != null) {
            reportPlayerError(exception, message)
        }
    }
    /**
     * The event's text is passed as the method and its name as the details, besides being placed
     * inside the AdError.
     */
    private val onAdErrorListener = AdListeners.AdErrorListener { event ->
        val message = event?.text
        val code = event?.name
        reportError(PlayerError.AdError.Playback(PlayerType.JWPLAYER, code, message = message), message, code)
    }

    /**
     * On a back-key press, leaves fullscreen when the player is ready. Returning false leaves the
     * key unconsumed, so normal back handling still runs.
     */
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (player.isReady) {
                setFullscreen(false)
            }
        }
        false
    }

    /**
     * Given to uiController in attachPlayerListener. It always reports -1 as the position, builds
     * the media from the current video, and tells the parent when the cast side stops local
     * playback.
     */
    private val playerEventsListener: CastReceiver = object : CastReceiver {
        override val currentPosition: Long get() = -1

        override val currentMedia get() = viewModel.castMediaInfo(viewModel.video.value)

        override fun stopPlayback() {
            playerListener.onCastConnected()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Running in onAttach sets the lateinit playerListener before the view and the listeners
        // exist.
        findParentCallback(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-derives fullscreen from the new orientation.
        refreshFullscreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_jwplayer, container, false)
        // Tracks the lookup in progress, so the exception names the first required view that is
        // missing.
        var missingId = R.id.clickableOverlay
        val clickableOverlay = view.findViewById<View>(R.id.clickableOverlay)
        if (clickableOverlay != null) {
            missingId = R.id.jwPlayerView
            val jwPlayerView = view.findViewById<JWPlayerView>(R.id.jwPlayerView)
            if (jwPlayerView != null) {
                missingId = R.id.playButton
                val playButton = view.findViewById<ImageView>(R.id.playButton)
                if (playButton != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    val layout = view as ConstraintLayout
                    binding = VideoJwplayerBinding(
                        layout,
                        clickableOverlay,
                        jwPlayerView,
                        playButton
                    )
                    return layout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player must be attached to the controller before the listeners are registered on it.
        // observeSessionAndUi and attachPlayerListener rely on playerListener already being set.
        setupPlayerView(view)
        requestPlayerConfig()
        observeVideo()
        registerEventListeners()
        requestFocusForKeys()
        setupFullscreenListener()
        observeSessionAndUi()
        observeCatalogErrors()
        attachPlayerListener()
        setupTouchListener()
        setupClickListener()
    }

    override fun onResume() {
        super.onResume()
        isInBackground = false
        adView?.resume()
        // Only a player in the PAUSED state is resumed; any other state is left alone.
        if (isPaused()) {
            resumePlayback()
        }
    }

    override fun onPause() {
        // Set first, so that a pause event raised by player.pause() below cannot load a pause ad.
        isInBackground = true
        player.pause()
        overlayJob?.cancel()
        adView?.pause()
        super.onPause()
    }


    /**
     * Stops the timer, the player, the ads and the cast link, then removes the listeners and the
     * ad view, and restores the default screen orientation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setKeepScreenOn(false)
        viewModel.pauseTimer()
        player.stop()
        adController.release()
        uiController.disconnect()
        unregisterEventListeners()
        adView?.destroy()
        notifyPlayerClosed()
    }

    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        val container = binding?.container
        if (container != null) {
            // A view already in the container is left in place. Any other view is detached from
            // its current parent first, since Android allows a view only one parent.
            val hasParent = container.indexOfChild(view) != -1
            if (!hasParent) {
                (view.parent as? ViewGroup)?.removeView(view)
                binding?.container?.addView(view, layoutParams)
            }
        }
    }

    override fun removeView(view: View) {
        val container = binding?.container
        // Removes the view only when it is a child of the container, so other views are left
        // untouched.
        if (container != null && container.indexOfChild(view) != -1) {
            binding?.container?.removeView(view)
        }
    }

    /**
     * Sets the player into fullscreen mode if fullscreen is true.
     */
    open fun setFullscreen(fullscreen: Boolean) {
        player.setControlFlags(fullscreen, true)
    }


    private fun setupPlayerView(view: View) {
        val context = context
        val customKey = viewModel.key
        // A non-empty view-model key is stored in the private "jw-prefs" preferences under
        // "jw-license" before the player is obtained.
        if (!TextUtils.isEmpty(customKey)) {
            context!!.getSharedPreferences("jw-prefs", 0).edit()
                .putString("jw-license", customKey).apply()
        }
        // Takes the player from the inflated player view and hands it to the controller, which all
        // later calls go through.
        val jwPlayer = (view.findViewById<View?>(
            R.id.jwPlayerView
        ) as JWPlayerView).player
        player.attachPlayer(jwPlayer)
    }

    private fun findParentCallback(context: Context) {
        try {
            // Searches in order: parent fragment, then context, then activity. The first one
            // implementing PlayerControlsListener wins, and an IllegalArgumentException is thrown
            // if none does.
            playerListener = arrayOf(parentFragment, context, activity)
                .filterIsInstance<PlayerControlsListener>()
                .first()
        } catch (e: java.util.NoSuchElementException) {
            throw IllegalArgumentException("Parent must implement VideoPlayerFragmentCallbacks")
        }
    }


    private fun observeVideo() {
        viewModel.video.observe(viewLifecycleOwner, videoObserver)
    }

    private fun observeCatalogErrors() {
        // Reports each error, then recomputes fullscreen even when the list is null.
        viewModel.errors.observe(viewLifecycleOwner, Observer { errors ->
            errors?.forEach { error ->
                reportCatalogError(error)
            }
            refreshFullscreen()
        })
    }

    private fun observeSessionAndUi() {
        viewModel.playerParams.observe(viewLifecycleOwner, Observer { params ->
            val adsParameters = params.adsParameters
            // The pause-ad view is built only when the parameters ask for pause ads; the video is
            // requested either way.
            if (adsParameters != null && adsParameters.shouldShowPauseAds) {
                applyAdParams(params.getAdsParameterMap())
            }
            viewModel.loadVideo(params.referenceId)
            params.vamContext?.let { map ->
                adController.applyParams(map)
            }
        })

        // The parent's playback state is fed back as player parameters; any value that is not a
        // VideoPlayerParams fails the cast.
        playerListener.playbackState.observe(viewLifecycleOwner, Observer { params ->
            viewModel.setPlayerParams(params as VideoPlayerParams)
        })
    }

    private fun attachPlayerListener() {
        uiController.connect(playerEventsListener)
    }


    private fun unregisterEventListeners() {
        with(player) {
            // FULLSCREEN is added in setupFullscreenListener, not in registerEventListeners, but
            // it is removed here with the rest.
            removeEventListener(EventType.FULLSCREEN, onFullscreenListener)
            removeEventListener(EventType.PLAY, onPlayListener)
            removeEventListener(EventType.READY, onReadyListener)
            removeEventListener(EventType.FIRST_FRAME, onFirstFrameListener)
            removeEventListener(EventType.PAUSE, onPauseListener)
            removeEventListener(EventType.BUFFER, onBufferListener)
            removeEventListener(EventType.AD_BREAK_START, onAdBreakStartListener)
            removeEventListener(EventType.AD_BREAK_END, onAdBreakEndListener)
            removeEventListener(EventType.AD_CLICK, onAdClickListener)
            removeEventListener(EventType.ERROR, onErrorListener)
            removeEventListener(EventType.AD_ERROR, onAdErrorListener)
            removeEventListener(EventType.CAPTIONS_LIST, onCaptionsListListener)
        }
    }

    private fun registerEventListeners() {
        with(player) {
            addEventListener(EventType.PLAY, onPlayListener)
            addEventListener(EventType.READY, onReadyListener)
            addEventListener(EventType.FIRST_FRAME, onFirstFrameListener)
            addEventListener(EventType.PAUSE, onPauseListener)
            addEventListener(EventType.BUFFER, onBufferListener)
            addEventListener(EventType.AD_BREAK_START, onAdBreakStartListener)
            addEventListener(EventType.AD_BREAK_END, onAdBreakEndListener)
            addEventListener(EventType.AD_CLICK, onAdClickListener)
            addEventListener(EventType.ERROR, onErrorListener)
            addEventListener(EventType.AD_ERROR, onAdErrorListener)
            addEventListener(EventType.CAPTIONS_LIST, onCaptionsListListener)
        }
    }


    private fun refreshFullscreen() {
        val configuration = this.activity?.resources?.configuration
        // Landscape means fullscreen; a missing activity or configuration counts as not
        // fullscreen.
        setFullscreen(configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    private fun setupFullscreenListener() {
        player.addEventListener(EventType.FULLSCREEN, onFullscreenListener)
        setKeepScreenOn(true)
    }

    private fun setupClickListener() {
        binding?.playButton?.setOnClickListener(SwitchClickListener(this, 23))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Each touch event starts a job that, after 50 ms, flips the play button between visible
        // and invisible and restarts the 2 s hide timer. Returning false leaves the touch
        // unconsumed.
        binding?.clickableOverlay?.setOnTouchListener { _, _ ->
            overlayJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(50)
                binding?.playButton?.visibility = if (binding?.playButton?.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                mainHandler.removeCallbacks(hideOverlayRunnable)
                mainHandler.postDelayed(hideOverlayRunnable, hideDelayMs)
            }
            false
        }
    }
    private fun focusContainer() {
        view?.requestFocus()
    }


    open fun requestFocusForKeys() {
        val container = view
        if (container != null) {
            // Focusable in touch mode so that key events reach keyListener.
            container.isFocusableInTouchMode = true
            container.requestFocus()
            container.setOnKeyListener(keyListener)
        }
    }

    private fun requestPlayerConfig() {
        viewModel.requestPlayerConfig()
    }

    private fun hideOverlayAfterPlay() {
        // Focus is taken back 500 ms after entering fullscreen.
        view?.postDelayed({
            focusContainer()
        }, 500L)
    }

    private fun setKeepScreenOn(keepScreenOn: Boolean) {
        binding?.container?.keepScreenOn = keepScreenOn
    }

    private fun setOverlayBottomMargin(bottomMargin: Int) {
        // Applies only when the ad view uses FrameLayout parameters; otherwise null is assigned
        // and nothing is moved.
        val params = adView?.layoutParams as? FrameLayout.LayoutParams
        params?.bottomMargin = bottomMargin
        adView?.layoutParams = params
        adView?.requestLayout()
    }

    private fun loadAdIfNeeded() {
        // The ad view is made visible even when no new request is sent, so an earlier ad can be
        // shown again.
        if (shouldRefreshAd()) {
            adView?.loadAd(publisherAdRequest)
        }
        adView?.visibility = View.VISIBLE
    }

    private fun maybeLoadAd() {
        val now = Calendar.getInstance().timeInMillis
        // A pause ad needs an existing ad view, viewModel.isSeekDetected(now), the ad not already
        // shown and the fragment in the foreground.
        if (adView != null && viewModel.isSeekDetected(now)) {
            val adView = adView
            if (adView != null && !adView.isShown && !isInBackground) {
                loadAdIfNeeded()
            }
        }
    }

    // A new pause ad is requested at most once per minute.
    private fun shouldRefreshAd(): Boolean {
        val now = Calendar.getInstance().timeInMillis
        // Example: the first call with lastAdRequestTime 0 returns true and stores T. A call at
        // T+30 s returns false, and one at T+60 s returns true and stores the new time.
        val refreshRequest = lastAdRequestTime == 0L || now - lastAdRequestTime >= 60_000L
        if (refreshRequest) lastAdRequestTime = now
        return refreshRequest
    }

    /**
     * A stream counts as live when the player parameters carry a non-blank access token.
     */
    private fun isLiveStream() = viewModel.playerParams.value?.accessToken.isNullOrBlank().not()

    private fun isPaused(): Boolean = PlayerState.PAUSED == player.state

    private fun notifyFirstPlay() {
        playerListener.onResume2()
    }

    private fun notifyPlayerClosed() {
        // Restores the orientation named in the player parameters when the player closes.
        OrientationUtil.applyDefaultOrientation(activity, viewModel.playerParams.value?.defaultScreenOrientation)
    }

    private fun handleBuffering(state: PlayerState) {
        if (state == PlayerState.BUFFERING) {
            adController.onBuffering()
        }
    }


    open fun loadVideo(video: Video) {
        val videoUrl = video.getVideoUrl()
        // A blank URL stops the player instead of loading anything.
        if (videoUrl.isNotBlank()) {
            // Builds a single-item playlist. The access token, if any, becomes the stream source,
            // and the ad schedule is attached only when shouldShowAds is true.
            val playlistItem = PlaylistItemBuilder().apply {
                sourceUrl = videoUrl
                mediaId = viewModel.playerParams.value?.id
                title = video.name
                description = getString(R.string.cast_default_description)
                adStreamConfig = buildStreamSource()
                if (
                    viewModel.playerParams.value?.shouldShowAds == true
                ) {
                    adSchedule = viewModel.getAdBreaks(withVideoAdParams(video))
                }
            }
            val uiConfig = UiGroupVisibility().apply {
                // All UI groups except the center controls and the error group are shown.
                enableAll()
                disableGroup(UiGroup.CENTER_CONTROLS)
                disableGroup(UiGroup.ERROR)
            }.copy()
            val configBuilder = ConfigBuilder().apply {
                this.playlist = listOf(PlaylistItem(playlistItem))
                this.uiGroups = uiConfig
                this.repeat = true
                if (
                    viewModel.playerParams.value?.shouldShowAds == true
                ) {
                    this.advertisingConfig = buildAdConfig(video)
                }
            }
            // Applying the configuration is followed by a fullscreen refresh matching the current
            // orientation.
            player.setPlayerConfig(PlayerConfig(configBuilder))
            refreshFullscreen()
        } else {
            player.stop()
        }
    }

    private fun reportError(exception: Throwable, method: String?, details: String?) {
        playerListener.onEvent(
            exception.toAdPlayerError(PlayerType.JWPLAYER, method, exception, details)
        )
    }

    private fun reportCatalogError(throwable: CatalogError) {
        playerListener.onEvent(
            throwable.toCatalogPlayerError(
                PlayerType.JWPLAYER
            )
        )
    }

    private fun reportPlayerError(exception: Throwable, method: String?, details: String? = null) {
        playerListener.onEvent(
            exception.toAppPlayerError(PlayerType.JWPLAYER, method, exception, details)
        )
    }

    private fun applyAdParams(customParams: HashMap<String, String>) {
        val provider = (context?.applicationContext as? AdUnitProvider)
        // Nothing happens unless the application supplies a non-blank ad unit id. An existing ad
        // view is removed and destroyed before its replacement is created.
        provider?.adUnitId?.takeIf { it.isNotBlank() }?.let { unitId ->
            adView?.let { oldView ->
                binding?.container?.removeView(oldView)
                oldView.destroy()
            }
            createAdView(unitId, customParams)
            // publisherAdRequest is lateinit and is assigned only here, so this must run before
            // loadAdIfNeeded calls loadAd.
            publisherAdRequest = buildAdRequest(customParams)
            binding?.container?.addView(adView)
            // Opening the ad is reported to the parent as an ad click.
            adView?.adListener = object : AdListener() {
                override fun onAdOpened() {
                    playerListener.onAdClicked()
                    super.onAdOpened()
                }
            }
        }
    }

    private fun createAdView(unitId: String, customParams: HashMap<String, String>) {
        val context = context
        if (context != null) {
            val view = AdManagerAdView(context)
            adView = view
            // The unit path joins the ad_unit_mobile parameter, the provider's id, "/live/" and
            // the studio parameter.
            view.adUnitId = "${customParams["ad_unit_mobile"]}$unitId/live/${customParams["studio"]}"
            view.setAdSizes(AdSize.FLUID)
        }
    }

    private fun buildAdRequest(customParams: HashMap<String, String>): AdManagerAdRequest {
        // Each request is tagged as a live pause ad and carries the view model's
        // publisher-provided id.
        val builder = AdManagerAdRequest.Builder()
        builder.addCustomTargeting("pos", "pauseads")
        builder.addCustomTargeting("show", "live")
        builder.setPublisherProvidedId(viewModel.ppid())
        // Only parameters with a value are sent as targeting.
        customParams.filterValues { it.isNotEmpty() }
            .map { builder.addCustomTargeting(it.key, it.value) }
        return builder.build()
    }

    /**
     * Cases are checked in order. A live stream gets a dynamic-ad-insertion config built from its
     * token and the video's ad parameters. Otherwise, with no cast session connected or
     * connecting, a client-side IMA config is used, and with a cast session active the result is
     * null.
     */
    fun buildAdConfig(video: Video): AdvertisingConfig? = when {
        isLiveStream() -> {
            val response = viewModel.playerParams.value
            response?.accessToken?.let {
                val source = AdStreamConfig(it, StreamType.HLS, null)
                source.extras = withVideoAdParams(video)?.getAdsParameterMap()
                imaSettings.setPpid(viewModel.ppid())
                val builder = ImaDaiConfigBuilder(1)
                builder.imaSdkSettings = imaSettings
                builder.imaDaiSettings = source
                ImaDaiAdvertisingConfig(builder)
            }
        }
        !castManager.isConnected() && !castManager.isConnecting() -> {
            imaSettings.setPpid(viewModel.ppid())
            val builder = ImaConfigBuilder(1)
            builder.adClient = AdClient.IMA
            builder.imaSdkSettings = imaSettings
            ParcelableState(builder, 0)
        }
        else -> null
    }

    open fun exitFullscreenIfCasting() {
        // Connected and connecting cast sessions both force fullscreen off.
        if (castManager.isConnected() || castManager.isConnecting()) {
            setFullscreen(false)
        }
    }

    private fun hideControlsIfPlaying() {
        // While paused the button stays visible, so the user can resume.
        if (player.isPlaying) {
            binding?.playButton?.visibility = View.GONE
        }
    }

    /**
     * Null when there are no player parameters or no access token.
     */
    fun buildStreamSource(): AdStreamConfig? = viewModel.playerParams.value?.let { response ->
        response.accessToken?.let {
            AdStreamConfig(it, StreamType.HLS, null)
        }
    }

    // Tags the ad parameters with the video's economics and id.
    fun withVideoAdParams(video: Video): VideoPlayerParams? {
        // Writes into the customParams map of the current parameters. A missing economics property
        // becomes "AD_SUPPORTED" and a missing id becomes an empty string. The result is null when
        // there are no player parameters.
        val adsParameters = viewModel.playerParams.value?.adsParameters
        adsParameters?.customParams?.put(
            "video_ad_status",
            video.properties["economics"]?.toString() ?: "AD_SUPPORTED"
        )
        adsParameters?.customParams?.put("ttid", video.properties["id"]?.toString() ?: "")
        return viewModel.playerParams.value?.copy(adsParameters = adsParameters)
    }

    private fun resumePlayback() {
        player.play()
    }

    private fun hideAdView() {
        adView?.visibility = View.GONE
        binding?.playButton?.visibility = View.GONE
    }

    // Live streams are restarted after an ad break.
    private fun restartPlayer() {
        // The pause-then-play runs only for live streams; other streams continue as they are.
        if (isLiveStream()) {
            player.pause()
            player.play()
        }
    }

    companion object {
        // SwitchClickListener's default: the play button's click.
        @JvmStatic
        fun onPlayButtonClick(fragment: JWVideoPlayerFragment, view: View) = with(fragment) {
            // Any state other than PAUSED, including idle or buffering, is treated as playing, so
            // a click pauses.
            if (isPaused()) {
                hideAdView()
                player.play()
            } else {
                player.pause()
            }
        }

        fun newInstance(): JWVideoPlayerFragment = JWVideoPlayerFragment()

        // DispatchRunnable's bodies: 0 once the player's decoder is ready, 1 the focus taken back after fullscreen.
        @JvmStatic
        fun onMediaCodecReadyListener(fragment: JWVideoPlayerFragment) = fragment.requestFocusForKeys()

        @JvmStatic
        fun focusContainer(fragment: JWVideoPlayerFragment) = fragment.focusContainer()
    }
}
