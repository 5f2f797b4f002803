/*
 * Plays on-demand video on top of VideoDetailsFragment and registers itself with the host
 * activity, which must implement IAttachableActivity, from attach to detach. A single
 * ConfirmDialogView overlay, tracked in continueDialog, is added over the player in two cases.
 * When autoPlayData emits, playback pauses and continuing resumes it. When buffering starts while
 * the next video is a recommendation, continuing plays the next episode. Exiting removes the
 * overlay and navigates to the main fragment. A local broadcast receiver, registered in
 * onViewCreated and unregistered in onDestroyView, restarts the view model's refresh timer on each
 * key-event intent, and onStop cancels that timer.
 */
package ade.tv.main.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.binding2.OverlayFrameBinding
import app.content.model.ExceptionDto
import app.modal.ModalDialogFragment
import app.modal.showTwoActionsDialog
import app.ui.ResumeAwareScreen
import app.ui.dialog.ConfirmDialogView
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.dismissDialogFragments
import com.sydarix.qub.toolbox.video.VideoDetailsFragment
import com.sydarix.qub.toolbox.video.VideoDetailsFragmentArgs
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.VideoPlayerType
import ade.tv.main.ui.dialog.upgradeAccount.ExclusiveContentDialogs
import ade.tv.main.base.platform.activity.IAttachableActivity
import events.PlaybackEventListener
import annotations.Keep2
import app.permission.PermissionGroupChecker
import org.koin.android.ext.android.inject

@Keep2
class PlayerVodFragment : VideoDetailsFragment(), ResumeAwareScreen, PlaybackEventListener {

    ///////////////////////////////////////////////////////////////////////////
    // Public properties
    ///////////////////////////////////////////////////////////////////////////

    override val videoPlayerType = VideoPlayerType.OTT_VOD

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    override fun getVideoSlug() = arguments?.run { VideoDetailsFragmentArgs.fromBundle(this).containerSlug } ?: ""

    override fun getContainerSlug() = arguments?.run { PlayerVodFragmentArgs.fromBundle(this).slug } ?: ""

    override fun playVideo(videoDto: VideoDto) {
        // Merges the new video's keys into the existing arguments, so later calls to the slug
        // getters and getAnalyticsDto read this video; the current analytics are reused, with a
        // new AnalyticsDto as the fallback.
        arguments?.putAll(
            PlayerVodFragmentArgs(
                videoDto.slug,
                videoDto.title,
                getAnalyticsDto() ?: AnalyticsDto(""),
                videoDto.containerSlug
            ).toBundle()
        )
        // Runs only after the arguments are replaced, so the reload uses the new video's slugs.
        loadContent(familyType, true, isPersistEnabled())
    }

    override fun onAttach(context: Context) {
        // The cast throws if the host activity does not implement IAttachableActivity.
        super.onAttach(context);
        (context as IAttachableActivity).registerFragment(this);
    }

    /**
     * Unregisters before super.onDetach, while context still refers to the host activity.
     */
    override fun onDetach() {
        (context as IAttachableActivity).unregisterFragment(this);
        super.onDetach();
    }

    override fun onFinished() {
        controller.showTwoActionsDialog(requireContext(), childFragmentManager, backListener)
    }

    override fun onComplete() {
        // Removes any overlay still on screen; does nothing if none is shown.
        removeContinueDialog()
    }

    override fun updateNextEpisodeView(videoDto: VideoDto?) { }

    override fun setFullscreen(isFullscreen: Boolean) { }

    override fun bindNextEpisodeClick() { }

    override fun bindMenuButtonClick() { }

    override fun getAnalyticsDto() = arguments?.run { PlayerVodFragmentArgs.fromBundle(this).analyticsDto }

    override val playerContainerView: FrameLayout? get() = binding?.rootFrame

    override fun observeVisibilityStates() {}

    override fun hideContainer(familyType: FamilyTypeEnum, showAnimation: Boolean, force: Boolean) {}

    override fun showErrorView(exceptionDto: ExceptionDto) {}

    override fun clearErrorView() {}

    override fun setupRetryClick() {}

    override fun setupPrimaryButton() {}

    override fun setupRetryButton(view: View, savedInstanceState: Bundle?) {}

    override fun dismissDialogs() {
        activity?.let { it.dismissDialogFragments() }
    }

    override fun onBuffering() {
        // A null nextVideoData counts as not a recommendation. For example, a recommendation with
        // the flag still false shows the overlay and sets the flag, so a later buffering call goes
        // straight to playNextEpisode.
        val isRecommendationShown = viewModel.nextVideoData.value?.isRecommendation ?: false
        if (isRecommendationShown && !isRecommendationAlreadyShown) {
            showContinueDialog(
                onContinue = { applyContinueMode(ShouldContinueDialogMode.EPISODE_ENDING) },
                onExit = { closeVodPlayer() }
            )
            // Set even when showContinueDialog returned early without adding a view.
            isRecommendationAlreadyShown  = true
        } else {
            playNextEpisode()
        }
    }

    override fun isScreenReady(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_player_vod, container, false)
        // Each lookup throws, naming the resource, if the layout lacks that view.
        val progressBarLayout = view.findViewById<LinearLayout>(R.id.videoDetailsProgressBarLayout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.videoDetailsProgressBarLayout)}")
        val container = view.findViewById<FrameLayout>(R.id.videoFragmentContainer)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.videoFragmentContainer)}")

        view as ConstraintLayout
        // playerContainerView reads the container frame from this binding.
        binding = OverlayFrameBinding(view, container)

        return view
    }

    override fun setupCastButton() {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initReceiver()
        observeUpgradeContent()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Adds the autoPlayData observer on top of the base class's observers.
        observeContinueState()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public helpers
    ///////////////////////////////////////////////////////////////////////////

    enum class ShouldContinueDialogMode {
        TIMER,
        EPISODE_ENDING,
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private properties
    ///////////////////////////////////////////////////////////////////////////

    private var binding: OverlayFrameBinding? = null

    private val controller by lazy { ModalDialogFragment() }

    private val backListener = object : ModalDialogFragment.ActionHandler {
        override fun onRightAction() {
            findNavController().popBackStack()
        }
        override fun onLeftAction() {
            findNavController().popBackStack()
        }
    }

    /**
     * Holds the single overlay currently on screen; null means none is shown.
     */
    private var continueDialog: ConfirmDialogView? = null

    /**
     * Never reset, so the buffering path offers the recommendation overlay at most once for each
     * fragment instance.
     */
    private var isRecommendationAlreadyShown: Boolean = false

    private val permissionGroupChecker: PermissionGroupChecker by inject()

    /**
     * Must be assigned by initReceiver before unregisterReceiver runs in onDestroyView.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    ///////////////////////////////////////////////////////////////////////////
    // Private helpers
    ///////////////////////////////////////////////////////////////////////////

    private fun initReceiver() {
        // A new receiver is created each time the view is created; every intent it receives
        // restarts the timer, whatever the intent contains.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                viewModel.restartRefreshTimer()
            }
        }
        registerReceiver()
    }

    private fun observeUpgradeContent() {
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            ExclusiveContentDialogs.showIfLocked(
                permissionGroupChecker,
                context,
                parentFragmentManager,
                viewModel.isLoggedIn(),
                it
            )
        }
    }

    private fun observeContinueState() {
        // If an overlay is already present, showContinueDialog returns early and playback stays
        // paused until that overlay is acted on.
        viewModel.autoPlayData.observe(this) {
            playerController.pause()
            showContinueDialog(
                onContinue = { applyContinueMode(ShouldContinueDialogMode.TIMER) },
                onExit = { closeVodPlayer() }
            )
        }
    }

    private fun navigateToMenu() {
        findNavController().navigate(PlayerVodFragmentDirections.actionToMainFragment())
    }

    private fun registerReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent inside this process with this exact
        // action string.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            broadcastReceiver,
            IntentFilter("broadcast_receiver_key_event_intent")
        )
    }

    private fun closeVodPlayer() {
        // The overlay is removed before leaving, so no view is left attached to the player
        // container.
        removeContinueDialog()
        navigateToMenu()
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    private fun applyContinueMode(mode: ShouldContinueDialogMode) {
        // TIMER resumes the player that observeContinueState paused, and EPISODE_ENDING starts the
        // next episode; in both cases the overlay is removed afterwards.
        when (mode) {
            ShouldContinueDialogMode.TIMER -> playerController.play()
            ShouldContinueDialogMode.EPISODE_ENDING -> playNextEpisode()
        }
        removeContinueDialog()
    }

    private fun removeContinueDialog() {
        continueDialog?.let {
            getPlayerContainerOrNull()?.removeView(it)
            // Clearing the field allows showContinueDialog to add a new overlay later.
            continueDialog = null
        }
    }

    private fun showContinueDialog(onContinue: () -> Unit, onExit: () -> Unit) {
        // Returns without showing anything when the fragment has no context.
        val context = context ?: return

        // Keeps at most one overlay; later requests are ignored while one exists.
        if (continueDialog != null) return

        continueDialog = ConfirmDialogView(context, null, onContinue, onExit)

        val layoutParams = createDialogLayoutParams()
        // If there is no player container, continueDialog stays set with no view added, which
        // blocks new overlays until removeContinueDialog clears it.
        getPlayerContainerOrNull()?.addView(continueDialog!!, layoutParams)
    }

    private fun createDialogLayoutParams(): ViewGroup.LayoutParams {
        // Wrap-content size, centered in the player container.
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    override fun onDestroyView() {
        // Unregisters while requireContext still works, before the binding is cleared.
        unregisterReceiver()
        binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        // The receiver stays registered until onDestroyView, so a key-event broadcast after onStop
        // can restart the timer.
        viewModel.cancelRefreshTimer()
        super.onStop()
    }

}
