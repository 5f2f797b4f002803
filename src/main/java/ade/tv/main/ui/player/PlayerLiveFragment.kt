/*
 * Plays a live stream on top of VideoStreamFragment: the stream slug and analytics data come from
 * the navigation arguments, and the inflated layout's video container frame reaches the base class
 * through playerContainerView. Playback callbacks lead to navigation or dialogs: ready opens the
 * EPG dialog, finished opens a two-action modal, and caption changes open player settings. Most
 * view hooks for error views, retry and primary buttons, visibility and container hiding are
 * empty. After the view exists, each content value from the view model goes to
 * ExclusiveContentDialogs.showIfLocked along with the login state. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package ade.tv.main.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.binding2.FrameBinding
import app.content.model.ExceptionDto
import app.modal.ModalDialogFragment
import app.modal.showTwoActionsDialog
import app.playback.controls.PlaybackListener
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.dismissDialogFragments
import com.sydarix.qub.toolbox.live.VideoStreamFragment
import com.sydarix.qub.toolbox.live.VideoStreamFragmentArgs
import com.sydarix.tvaplus.R
import com.sydarix.videoplayer.VideoPlayerType
import ade.tv.main.ui.dialog.upgradeAccount.ExclusiveContentDialogs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import annotations.Keep2
import app.permission.PermissionGroupChecker
import org.koin.android.ext.android.inject

@Keep2
class PlayerLiveFragment : VideoStreamFragment(), PlaybackListener{

    ///////////////////////////////////////////////////////////////////////////
    // Public properties
    ///////////////////////////////////////////////////////////////////////////

    override val videoPlayerType = VideoPlayerType.OTT_LIVE

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    override fun getSlug() = arguments?.run { VideoStreamFragmentArgs.fromBundle(this).slug } ?: ""

    override fun onReady() {
        findNavController().navigate(PlayerLiveFragmentDirections.actionToEpgDialog())
    }

    /**
     * Errors are only recorded to Crashlytics; nothing is shown on screen because showErrorView
     * does nothing.
     */
    override fun onError(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Both actions of the modal go through backListener, so either button pops the back stack.
     */
    override fun onFinished() {
        controller.showTwoActionsDialog(requireContext(), childFragmentManager, backListener)
    }

    override fun onComplete() { }

    override fun setMobileSource() {
        viewModel.sourceSection = "tv"
    }

    override fun onCaptionsChanged() {
        findNavController().navigate(PlayerLiveFragmentDirections.actionToPlayerSettingsDialog())
    }

    override fun getAnalyticsDto() = arguments?.run { VideoStreamFragmentArgs.fromBundle(this).analyticsDto }

    /**
     * Null before onCreateView and after onDestroyView, so the base class gets no container
     * outside that window.
     */
    override val playerContainerView: FrameLayout? get() = binding?.rootFrame

    override fun observeVisibilityStates() {}

    override fun hideContainer(familyType: FamilyTypeEnum, showAnimation: Boolean, force: Boolean) {}

    override fun showErrorView(exceptionDto: ExceptionDto) {}

    override fun clearErrorView() {}

    override fun setupRetryClick() {}

    override fun setupPrimaryButton() {}

    /**
     * True only for the exact slug "/tva/en-direct"; any other slug gives false, including the
     * empty default used when arguments are missing.
     */
    override fun isLoading() = getSlug() == "/tva/en-direct"

    override fun setupRetryButton(view: View, savedInstanceState: Bundle?) {}

    override fun dismissDialogs() {
        activity?.let { it.dismissDialogFragments() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_player_live, container, false)
        // Fails at once, naming the resource, when the layout has no video container, instead of
        // building a binding around a missing frame.
        val frameLayout = view.findViewById<FrameLayout>(R.id.videoFragmentContainer)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.videoFragmentContainer)}")

        // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
        view as ConstraintLayout
        binding = FrameBinding(view, frameLayout)
        return view
    }

    override fun onDestroyView() {
        // Cleared before super so playerContainerView returns null and the destroyed view
        // hierarchy is no longer referenced.
        binding = null
        super.onDestroyView()
    }

    override fun setupCastButton() {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUpgradeContent()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private helpers
    ///////////////////////////////////////////////////////////////////////////

    private var binding: FrameBinding? = null

    private val permissionGroupChecker: PermissionGroupChecker by inject()

   /**
    * Created on the first onFinished call and reused for later ones.
    */
   private val controller by lazy { ModalDialogFragment() }

    private val backListener = object : ModalDialogFragment.ActionHandler {
        override fun onRightAction() {
            findNavController().popBackStack()
        }
        override fun onLeftAction() {
            findNavController().popBackStack()
        }
    }

    private fun observeUpgradeContent() {
        // Bound to viewLifecycleOwner, so observation stops with the view; each new content value
        // checks again whether a locked-content dialog is needed.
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
}
