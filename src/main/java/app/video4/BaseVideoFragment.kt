/*
 * Hosts a video player child fragment and manages fullscreen layout, cast setup, the player error
 * overlay and the retry path. onViewCreated copies the saved playback position into the view model
 * and resets the playlist and player. It then wires the retry and cast buttons, builds the error
 * view and listens for refresh events. initPlayerFragment creates the player through the factory
 * and swaps it into the container. Player errors arriving in onEvent add VideoPlayerErrorView to
 * the player container. Retry, whether from seek, the error view or the static entry, removes the
 * overlay and presses back, deferring that until the fragment is resumed.
 */
package app.video4

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth.callback.AuthStateCallback
import cast.CastService
import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ConsumableEvent
import com.sydarix.qub.toolbox.dismissDialogFragments
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.VideoPlayerType
import network.NetworkStatus
import errormapping.toExceptionDto
import app.content.model.ExceptionDto
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ContainerLayoutParams
import app.multicontent2.BaseMultiContentFragment
import app.ui2.FragmentNavigator
import qub.error.MessageIOException
import org.koin.android.ext.android.get
import errors.PlayerException
import player.PlayerControlsListener
import player.PlayerFragmentFactory
import player.PlayerViewContainer
import app.video4.PlaybackPositionProvider
import kotlin.LazyThreadSafetyMode

abstract class BaseVideoFragment :
    BaseMultiContentFragment(),
    PlayerControlsListener {

    private var fullscreen = false
    private val fragmentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PlayerFragmentFactory>()
    }
    val castHelper: CastService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CastService>()
    }
    private val positionTracker: PlaybackPositionProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PlaybackPositionProvider>()
    }
    private val connectivity: NetworkStatus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NetworkStatus>()
    }
    private val dialogProvider: FragmentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FragmentNavigator>()
    }
    /**
     * Placeholder whose class is never a PlayerException, so the first player error always passes
     * the repeat check in onEvent.
     */
    private var lastError: Throwable = Exception()

    private lateinit var videoPlayerErrorView: VideoPlayerErrorView

    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var contentFragment: Fragment? = null
    private var playerContainer: PlayerViewContainer? = null
    /**
     * When set, the next initPlayerFragment call builds and attaches a new player fragment even if
     * one exists.
     */
    private var fragmentDirty = false

    private var pendingResume: Boolean = false
    private var videoReady: Boolean = false

    override fun isRefreshEnabled(): Boolean = videoReady

    abstract val playerContainerView: FrameLayout?

    abstract fun getAnalyticsDto(): AnalyticsDto?

    abstract val videoPlayerType: VideoPlayerType
    abstract val castButton: ColorableMediaRouteButton?
    abstract val retryButton: ImageButton?

    fun setFragmentDirty(dirty: Boolean) {
        fragmentDirty = dirty
    }

    fun getPlayerContainerOrNull() = playerContainer

    override fun loadContent(familyType: FamilyTypeEnum, isRefresh: Boolean, isResume: Boolean) {
        // The overlay is removed and the repeat-error memory reset before any load, so an error of
        // the same type can show again.
        clearErrorView()
        super.loadContent(familyType, isRefresh, isResume)
    }

    fun isFullscreen() = fullscreen

    override fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        // Analytics tracking is on only while fullscreen.
        contentViewModelOf()?.setTrackingEnabled(fullscreen)
        applyFullscreenLayout(fullscreen)
    }

    open fun applyFullscreenLayout(fullscreen: Boolean) {
        if (fullscreen) {
            playerContainerView?.layoutParams = ContainerLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            // Restores the size captured by initPlayerFragment. If that never ran, the
            // match-parent params stay after leaving fullscreen.
            originalLayoutParams?.let { playerContainerView?.layoutParams = it }
        }
    }

    override fun onPlay() {
        // Currently nothing to do ...
    }

    override fun onComplete() {
        // Currently nothing to do ...
    }

    override fun onStop2() {
        // The cast session ends before dialogs are dismissed.
        castHelper.endSession()
        dismissDialogs()
    }

    open fun dismissDialogs() {
        activity?.dismissDialogFragments()
    }

    override fun onSeek() {
        retryPlayback()
    }

    fun initPlayerFragment() {
        if (originalLayoutParams == null) {
            // Captured only once, before fullscreen replaces the params, so later calls cannot
            // overwrite the restore target with match-parent values.
            originalLayoutParams = (playerContainerView as ViewGroup).layoutParams
        }

        if (contentFragment == null || fragmentDirty) {
            contentFragment = createContentFragment()
            // Null when the created fragment is not a PlayerViewContainer. The error overlay then
            // has nowhere to be added and is not shown.
            playerContainer = contentFragment as? PlayerViewContainer
            attachContentFragment()
            fragmentDirty = false
        }
    }

    private fun createContentFragment(): Fragment = fragmentNavigator.createFragment(videoPlayerType)

    private fun attachContentFragment() {
        contentFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.videoFragmentContainer, it)
                .commit()
        }
    }

    // Clears the error, then leaves the screen now or once the fragment is resumed
    private fun retryPlayback() {
        clearErrorView()
        if (isResumed) {
            // Posted to the main looper so the back press runs after the current callback returns,
            // not inside it.
            Handler(Looper.getMainLooper()).post { handleBack() }
        } else {
            // onResume consumes this flag and calls retryPlayback again, this time on the resumed
            // path.
            pendingResume = true
        }
    }

    open fun clearErrorView() {
        playerContainer?.removeView(videoPlayerErrorView)
        // Resetting to the placeholder lets the next error of any type, including the last one,
        // reach the overlay.
        lastError = Exception()
    }

    override fun onEvent(state: PlayerException) {
        // Ignore repeated errors of the same type
        if (state::class.simpleName != lastError::class.simpleName) {
            lastError = state
            val exceptionDto = toExceptionDto(state)
            val shouldDisplayDialog: Boolean = exceptionDto.shouldDisplayDialog
            // With no connection, a generic IO error is shown in place of the player's error,
            // whatever shouldDisplayDialog says. Online, only errors flagged for display are
            // shown.
            if (!connectivity.isConnected) {
                val errorDto = toExceptionDto(MessageIOException())
                showErrorView(errorDto)
                sharingService.reportError(errorDto)
            } else if (shouldDisplayDialog) {
                showErrorView(exceptionDto)
                sharingService.reportError(exceptionDto)
            }
        }
    }

    override fun onDestroyView() {
        // The playlist is emptied and the player released before the view hierarchy is torn down.
        clearPlaylist()
        releasePlayer()
        super.onDestroyView()
    }

    fun setCurrentContent(playableMedia: PlayableMedia?) {
        // A null media sets an empty playlist.
        val playlist = playableMedia?.let { listOf(it) } ?: emptyList()
        sharingService.trackListLiveData.value = playlist
        sharingService.reportAnalytics(getAnalyticsDto())
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            pendingResume = false
            retryPlayback()
        }
    }

    open fun setupCastButton() {
        castButton?.setUnauthorizedListener(object : AuthStateCallback {

            // True only when a view model exists and the user is not logged in. False when the
            // view model is missing.
            override fun isReady(): Boolean = contentViewModelOf()?.isLoggedIn()?.not() ?: false

            override fun reset() {
                // Shows the guest restriction message with the cast icon.
                dialogProvider.navigate(
                    R.drawable.ic_cast,
                    R.string.guest_restriction_cast_message,
                    parentFragmentManager
                )
            }
        })

        // Skipped when the fragment is not attached to an activity, so the button keeps its
        // default colours.
        activity?.applicationContext?.let {
            castHelper.setupMediaRouteButton(
                castButton,
                ContextCompat.getColor(it, R.color.cast_not_connected_button_color),
                ContextCompat.getColor(it, R.color.cast_connected_button_color)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun contentViewModelOf(): BaseContentViewModel<ContentDto>? =
        viewModel as? BaseContentViewModel<ContentDto>

    private fun reloadContent() {
        loadContent(familyType, true, false)
    }

    private fun onStateChanged(state: ConsumableEvent<Boolean>) {
        // Each event triggers at most one reload, because it is consumed here. A false or
        // already-handled event does nothing.
        if (state.getContentIfNotHandled() ?: false) reloadContent()
    }

    private fun releasePlayer() {
        sharingService.stopAndCleanup()
    }

    private fun clearPlaylist() {
        sharingService.trackListLiveData.value = emptyList()
    }

    open fun setupRetryClick() {
        retryButton?.apply {
            setOnClickListener(SwitchClickListener(this@BaseVideoFragment, 20))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the view model has the resume position before the player is reset below.
        syncPlaybackPosition()
        clearPlaylist()
        releasePlayer()
        clearErrorView()
        setupRetryClick()
        setupCastButton()
        initErrorView()
        observeState()
    }

    private fun syncPlaybackPosition() {
        contentViewModelOf()?.let {
            it.resumePosition = positionTracker.getPosition()
        }
    }

    private fun observeState() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        sharingService.refreshLiveData.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun handleBack() {
        activity?.onBackPressed()
    }

    // -------------------- Error View Management --------------------

    open fun showErrorView(error: ExceptionDto) {
        videoPlayerErrorView.setError(error)
        // Added to the player container, not the fragment root, so it overlays the player area.
        playerContainer?.addView(videoPlayerErrorView, createErrorLayoutParams())
    }

    private fun createErrorLayoutParams(): ViewGroup.LayoutParams {
        // Full width and content height, centred, with the same spacing dimension on all four
        // sides.
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ).apply {
            setMargins(
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt(),
                resources.getDimension(R.dimen.spacing).toInt()
            )
        }
    }

    private val playerListener: PlayerEventListener = object : PlayerEventListener {
        override fun onRetry() {
            retryPlayback()
        }
        override fun onReload() {
            // Loads with refresh on and resume on only for a logged-in user.
            loadContent(familyType, true, contentViewModelOf()?.isLoggedIn() == true)
        }
    }

    private fun initErrorView() {
        videoPlayerErrorView = VideoPlayerErrorView(requireContext(), null).apply {
            setListener(playerListener)
        }
    }

    companion object {
        @JvmStatic
        fun onRetryButtonClicked(fragment: BaseVideoFragment, view: View) = with(fragment) { retryPlayback() }
    }
}
