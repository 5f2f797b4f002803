/*
 * Shows a fullscreen player screen that mirrors the shared player view model's state and sends
 * every control tap back to it. onCreate applies the shuffle flag from the navigation arguments
 * and, when asked, selects and plays a track. onViewCreated then registers LiveData observers tied
 * to viewLifecycleOwner and sets the click listeners. The binding exists only between onCreateView
 * and onDestroyView, so each view access goes through binding?. and does nothing once the view is
 * gone. Live mode shows radio controls and holds the play/pause button disabled until a video ad
 * dialog finishes; a refresh event or a resume on non-audio, non-live content pops the screen.
 */
package com.sydarix.qub.toolbox.music.player

import clicklisteners.TaggedClickListener
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.callback.AuthStateCallback
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.PlayerNavigationActions
import com.sydarix.qub.toolbox.QueueNavigationActions
import com.sydarix.qub.toolbox.getTrackPlaceholderRes
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.observeEvents
import com.sydarix.tvaplus.R
import app.download.state2.DownloadButtonConfiguration
import app.fullscreen.FullscreenPlayerFragmentArgs
import app.library.LibraryButtonConfiguration
import moremenu.MoreMenuFragment
import org.koin.android.ext.android.inject
import app.player.PlayerSharedViewModel
import app.ui2.FragmentNavigator
import app.util3.buildSizedImageUrl
import app.util3.applyMarginsPx
import app.videoads.VideoDialogLauncher
import app.ui.binding2.PlayerControlsBinding

@Keep
class FullscreenPlayerFragment : MoreMenuFragment() {

    /**
     * Arguments are read lazily from the fragment's arguments bundle on first access, which
     * happens in onCreate.
     */
    private val argsHolder by navArgs<FullscreenPlayerFragmentArgs>()

    /**
     * Resolved lazily through Koin on first access.
     */
    private val playerViewModel: PlayerSharedViewModel by inject()

    /**
     * Non-null only while the view exists; cleared in onDestroyView.
     */
    private var binding: PlayerControlsBinding? = null

    /**
     * Used only by the cast button's unauthorized callback, to show the guest cast restriction.
     */
    private val castHelper: FragmentNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shuffle is applied before startPlaybackIfNeeded, so the argument's shuffle state is in
        // place when the track is selected and played.
        loadArguments()
        startPlaybackIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        return PlayerControlsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        playerViewModel.onCastStarted()
        // Dropped before super so later callbacks cannot reach detached views.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Checked on every resume: if the current item is not an audio track and the screen was
        // not opened in live mode, the player pops itself.
        if (!playerViewModel.isAudioTrack && !argsHolder.liveMode) {
            closePlayer()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers registered here deliver only once the view lifecycle is started, so the radio
        // controls that observePlaybackStart shows in live mode appear first and can then be
        // switched by bindContent when content arrives.
        observeCurrentContent()
        observeAll()
        bindCloseButton()
        bindPlayPauseButton()
        bindNextButtons()
        bindPreviousButtons()
        bindRewindButton()
        bindRootView()
        bindSeekBar()
        bindRepeatButton()
        bindShuffleButton()
        bindNavigateButton()
        updateSubtitleLayout()
        observeFinished()
        observePlaybackStart()
    }

    private fun startPlaybackIfNeeded() {
        // Without auto-play, the fragment shows whatever the view model is already playing.
        if (argsHolder.shouldAutoPlay) {
            playerViewModel.selectTrack(argsHolder.trackUUID)
            playerViewModel.play()
        }
    }

    private fun loadArguments() {
        playerViewModel.applyShuffleStatus(argsHolder.shufflePlayStatus)
    }

    private fun observeCurrentContent() {
        // Any value that is not a ContentDto becomes null, which hides the menu button and skips
        // the library and download binding.
        playerViewModel.currentSourceLiveData.observe(viewLifecycleOwner) { content ->
            bindContent(content as? ContentDto)
        }
    }

    private fun closePlayer() {
        findNavController().navigate(PlayerNavigationActions.fullscreenPlayerPopAction())
    }

    private fun setupObservers() {
        observeTitle()
        observeArtwork()
        observeAlbumName()
        observeArtistName()
        observeTrackNames()
        observeEvents(this, playerViewModel)
    }

    private fun observePlaybackStart() {
        // Everything below runs only when the screen was opened in live mode.
        if (!argsHolder.liveMode) {
            return
        }
        showRadioControls()
        // Play/pause stays disabled until the ad dialog's completion callback enables it again and
        // starts playback with analytics.
        binding?.playerPlayPauseImageButton?.isEnabled = false
        playerViewModel.playLive()
        playerViewModel.adLiveData.observe(viewLifecycleOwner) {
            // An event whose content getContentIfNotHandled does not return leaves the observer
            // doing nothing, so no dialog is launched for it.
            val videoAdParameters = it.getContentIfNotHandled() ?: return@observe
            VideoDialogLauncher.show(activity, videoAdParameters) {
                binding?.playerPlayPauseImageButton?.isEnabled = true
                playerViewModel.playCurrentWithAnalytics()
            }
        }
    }

    private fun updateMenuButton(data: ContentDto?) {
        val canShuffle = playerViewModel.isMoreMenuSupported()
        // The menu button is shown only when content is present and the view model reports
        // isMoreMenuSupported; otherwise it is hidden and keeps its old listener.
        if (data != null && canShuffle) {
            binding?.playerMenuImageButton?.isVisible = true
            binding?.playerMenuImageButton?.setOnClickListener(TaggedClickListener(6, this, data))
        } else {
            binding?.playerMenuImageButton?.isVisible = false
        }
    }

    private fun updateSubtitleLayout() {
        // canRepeatCurrent controls both the sample label and the track name's bottom margin: zero
        // when the label is shown, R.dimen.spacing when it is hidden.
        val canPlaySample = playerViewModel.canRepeatCurrent()
        if (canPlaySample) {
            binding?.playerTrackSampleTextView?.isVisible = true
            binding?.playerTrackNameTextView?.applyMarginsPx(bottomMarginPx = 0)
        } else {
            binding?.playerTrackSampleTextView?.isVisible = false
            val bottomSpace =
                context?.resources?.getDimension(R.dimen.spacing)?.toInt()
            binding?.playerTrackNameTextView?.applyMarginsPx(bottomMarginPx = bottomSpace)
        }
    }

    private fun updateLiveVisibility() {
        val canLive = playerViewModel.canRepeatCurrent()
        // The library button follows the same canRepeatCurrent flag that gates the download
        // binding.
        binding?.quickAdd2LibraryButton?.isVisible = canLive
    }

    private fun updateControlsForTypology() {
        val typology = playerViewModel.currentTypology
        // Only AUDIO gets the audio controls; every other typology, including none, gets the radio
        // controls.
        if (typology == TypologyEnum.AUDIO) {
            showAudioControls()
        } else {
            showRadioControls()
        }
    }

    /**
     * Runs again on every content emission, so the cast listener and the menu, library and
     * download buttons are rebound for each new item.
     */
    private fun bindContent(data: ContentDto?) {
        updateControlsForTypology()
        bindCastButton()
        updateMenuButton(data)
        updateLiveVisibility()
        bindLibraryButton(data)
        bindDownloadButton(data)
    }

    private fun showAudioControls() {
        binding?.let {
            it.playerAudioControlGroup.isVisible = true
            it.playerInfoControlGroup.isVisible = true
            // Both layouts hide the music control group; they differ in the other three groups and
            // in the play/pause drawable.
            it.playerMusicControlGroup.isVisible = false
            it.playerRadioControlGroup.isVisible = false
            it.playerPlayPauseImageButton.setImageResource(R.drawable.play_pause_btn)
        }
    }

    private fun showRadioControls() {
        binding?.let {
            it.playerRadioControlGroup.isVisible = true
            it.playerMusicControlGroup.isVisible = false
            it.playerAudioControlGroup.isVisible = false
            it.playerInfoControlGroup.isVisible = false
            it.playerPlayPauseImageButton.setImageResource(R.drawable.play_stop_btn)
        }
    }

    private fun observeTitle() {
        // The duration text is fed from durationLiveData.
        playerViewModel.durationLiveData.observe(viewLifecycleOwner) {
            binding?.playerDurationTextView?.text = it
        }
    }

    private fun observeAlbumName() {
        playerViewModel.subTitleLiveData.observe(viewLifecycleOwner) {
            binding?.playerAlbumNameTextView?.text = it
            // A null or empty subtitle hides the album line instead of leaving a blank row.
            binding?.playerAlbumNameTextView?.isVisible = !it.isNullOrEmpty()
        }
    }

    private fun observeTrackNames() {
        playerViewModel.titleLiveData.observe(viewLifecycleOwner) {
            // The same title goes to both the track and live radio views, so whichever control set
            // is shown already has the text.
            binding?.playerTrackNameTextView?.text = it
            binding?.playerLiveRadioTextView?.text = it
        }
    }

    private fun observeArtistName() {
        playerViewModel.performerLiveData.observe(viewLifecycleOwner) {
            binding?.playerArtistNameTextView?.text = it
            binding?.playerLiveRadioSubtitleTextView?.text = it
        }
    }

    private fun observeArtwork() {
        playerViewModel.artworkLiveData.observe(viewLifecycleOwner) {
            // The placeholder is chosen from the current track at the moment the artwork emits,
            // and the URL is built by buildSizedImageUrl with 1080.
            loadImageWithDefaults(
                imageView = binding?.playerArtworkImageView,
                placeholder = getTrackPlaceholderRes(playerViewModel.currentTrack),
                url = buildSizedImageUrl(it, 1080),
            )
        }
    }

    // Cast button

    private fun bindCastButton() {
        // The callback reports ready when the user is not logged in, and its reset shows the guest
        // cast restriction through castHelper with the cast icon and message.
        binding?.playerMediaRouteButton?.setUnauthorizedListener(object : AuthStateCallback {
            override fun isReady(): Boolean {
                return playerViewModel.isLoggedIn().not()
            }

            override fun reset() {
                castHelper.navigate(
                    R.drawable.ic_cast,
                    R.string.guest_restriction_cast_message,
                    parentFragmentManager
                )
            }
        })
        binding?.playerMediaRouteButton?.let { button ->
            playerViewModel.setupMediaRouteButton(
                button,
                ContextCompat.getColor(requireContext(), R.color.cast_not_connected_button_color),
                ContextCompat.getColor(requireContext(), R.color.cast_connected_button_color),
            )
        }
    }

    // UI bindings

    private fun bindCloseButton() {
        binding?.playerCloseImageButton?.setOnClickListener {
            closePlayer()
        }
    }

    private fun bindPlayPauseButton() {
        binding?.playerPlayPauseImageButton?.setOnClickListener {
            playerViewModel.togglePlayPause()
        }
    }

    private fun bindNextButtons() {
        val clickListener: View.OnClickListener = View.OnClickListener {
            // Skip runs only when skipEnabledLiveData holds true; a null value (nothing emitted
            // yet) or false ignores the tap, even though the dimmed buttons can still be clicked.
            if (playerViewModel.skipEnabledLiveData.value == true) {
                playerViewModel.skipNext()
            }
        }
        binding?.nextImageButton?.setOnClickListener(clickListener)
        binding?.radioNextButton?.setOnClickListener(clickListener)
    }

    private fun bindPreviousButtons() {
        val clickListener: View.OnClickListener = View.OnClickListener {
            // Unlike next, previous is not gated by any flag.
            playerViewModel.skipPrevious()
        }
        binding?.playerPreviousImageButton?.setOnClickListener(clickListener)
        binding?.playerRadioPreviousButton?.setOnClickListener(clickListener)
    }

    private fun bindRewindButton() {
        binding?.playerRewindButton?.setOnClickListener {
            playerViewModel.rewind()
        }
    }

    private fun bindRootView() {
        // Taps on child views with their own listeners are handled by those views; only taps
        // elsewhere on the root reach playCurrent.
        binding?.root?.setOnClickListener {
            playerViewModel.playCurrent()
        }
    }

    private fun bindRepeatButton() {
        binding?.repeatImageButton?.setOnClickListener {
            playerViewModel.toggleRepeatMode()
        }
    }

    private fun bindShuffleButton() {
        binding?.playerShuffleImageButton?.setOnClickListener {
            playerViewModel.toggleShuffle()
        }
    }

    private fun bindNavigateButton() {
        binding?.nextTrackView?.setOnClickListener {
            findNavController().navigate(QueueNavigationActions.create())
        }
    }

    private fun setupProgress() {
        observeProgress()
        observeProgressText()
    }

    private fun observeProgress() {
        playerViewModel.progressPercentLiveData.observe(viewLifecycleOwner) {
            binding?.playerProgressSeekBar?.progress = it
        }
    }

    private fun observeProgressText() {
        playerViewModel.currentTimeLiveData.observe(viewLifecycleOwner) {
            binding?.playerProgressTextView?.text = it
        }
    }

    private fun bindSeekBar() {
        // Seeds the bar from the current value at once, because the progress observer delivers
        // only after the view starts.
        playerViewModel.progressPercentLiveData.value?.let {
            binding?.playerProgressSeekBar?.progress = it
        }
        binding?.playerProgressSeekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress changes during a drag are ignored; playback moves only when the touch is
            // released.
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The bar's current progress is passed as a nullable value, so a null seekBar
                // yields null.
                playerViewModel.seekToPercent(seekBar?.progress)
            }
        })
    }

    private fun observeRepeatMode() {
        // Without an attached activity no observer is registered, and the repeat icon keeps its
        // layout default.
        val context = activity ?: return
        playerViewModel.repeatModeLiveData.observe(viewLifecycleOwner) {
            // Modes 0, 1 and 2 select the off, all and one icons; any other value leaves the icon
            // unchanged.
            when (it) {
                0 -> setRepeatOffIcon(context)
                1 -> setRepeatAllIcon(context)
                2 -> setRepeatOneIcon(context)
            }
        }
    }

    private fun setRepeatOffIcon(context: FragmentActivity) {
        binding?.repeatImageButton?.setImageResource(R.drawable.ic_loop)
        // Off and all share the loop icon and differ only in tint: off uses selectedPlayerButton,
        // all uses unselectedPlayerButton.
        binding?.repeatImageButton?.setColorFilter(
            ContextCompat.getColor(context, R.color.selectedPlayerButton),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun setRepeatAllIcon(context: FragmentActivity) {
        binding?.repeatImageButton?.setImageResource(R.drawable.ic_loop)
        binding?.repeatImageButton?.setColorFilter(
            ContextCompat.getColor(context, R.color.unselectedPlayerButton),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun setRepeatOneIcon(context: FragmentActivity) {
        // Repeat one is the only mode with its own icon, tinted like repeat all.
        binding?.repeatImageButton?.setImageResource(R.drawable.ic_loop_one)
        binding?.repeatImageButton?.setColorFilter(
            ContextCompat.getColor(context, R.color.unselectedPlayerButton),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun observeShuffleState() {
        val context = activity ?: return
        playerViewModel.shuffleLiveData.observe(viewLifecycleOwner) {
            // Shuffle on is tinted with unselectedPlayerButton and shuffle off with
            // selectedPlayerButton, both with SRC_IN.
            if (it) {
                binding?.playerShuffleImageButton?.setColorFilter(
                    ContextCompat.getColor(context, R.color.unselectedPlayerButton),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                binding?.playerShuffleImageButton?.setColorFilter(
                    ContextCompat.getColor(context, R.color.selectedPlayerButton),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun observeNextTrackText() {
        playerViewModel.nextTrackLabelsLiveData.observe(viewLifecycleOwner) { labels ->
            val type = labels?.firstOrNull()
            val name = labels?.getOrNull(1)
            binding?.nextTrackTextView?.text =
                if (type != null && name != null) {
                    String.format(
                        getString(R.string.fullscreen_player_next_track),
                        type,
                        name
                    )
                } else if (type != null) {
                    String.format(getString(R.string.fullscreen_player_next_track_without_artist), type)
                } else {
                    ""
                }
        }
    }

    private fun observeVisibilityFlagOne() {
        playerViewModel.showLoadingLiveData.observe(viewLifecycleOwner) {
            // The loading spinner is shown exactly while showLoadingLiveData is true.
            binding?.playerLoadingProgressBar?.isVisible = it
        }
    }

    private fun observeSelectedState() {
        playerViewModel.isPlayingLiveData.observe(viewLifecycleOwner) {
            // The selected state follows isPlayingLiveData, letting the button's drawable reflect
            // whether playback is running.
            binding?.playerPlayPauseImageButton?.isSelected = it
        }
    }

    private fun observeAll() {
        // Runs after observeCurrentContent and before the click bindings; every observer here is
        // tied to viewLifecycleOwner and is removed with the view.
        setupObservers()
        observeSelectedState()
        observeVisibilityFlagOne()
        observeAlphaState()
        observeRepeatMode()
        observeShuffleState()
        setupProgress()
        observeNextTrackText()
    }

    // Alpha/blend binding

    private fun observeAlphaState() {
        // Both next buttons are drawn at 1 when skipping is enabled and at 0.7 otherwise.
        playerViewModel.skipEnabledLiveData.observe(viewLifecycleOwner) { hasMoreContent ->
            val alpha = if (hasMoreContent) {
                1f
            } else {
                0.7f
            }
            binding?.nextImageButton?.alpha = alpha
            binding?.radioNextButton?.alpha = alpha
        }
    }

    private fun bindDownloadButton(data: ContentDto?) {
        // When canRepeatCurrent is false or there is no content, the download button keeps
        // whatever binding it had before.
        if (playerViewModel.canRepeatCurrent().not()) return

        data ?: return
        val config = DownloadButtonConfiguration(
            data,
            context,
            parentFragmentManager
        )
        binding?.quickDownloadButton?.bind(config, viewLifecycleOwner)
    }

    private fun bindLibraryButton(data: ContentDto?) {
        // Null content leaves the library button unbound; its visibility is set separately in
        // updateLiveVisibility.
        if (data != null) {
            binding?.quickAdd2LibraryButton?.bind(
                LibraryButtonConfiguration(
                    data,
                    viewLifecycleOwner,
                    parentFragmentManager
                )
            )
        }
    }

    // Completion binding

    private fun observeFinished() {
        playerViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            // Only an unhandled event carrying true closes the player; false or an already-handled
            // event does nothing.
            if (it.getContentIfNotHandled() == true) {
                closePlayer()
            }
        }
    }

    companion object {
        /**
         * Shows the more menu built from data on the given fragment instance.
         */
        @JvmStatic
        fun onContentClick(fragment: FullscreenPlayerFragment, data: ContentDto, view: View) = with(fragment) {
                showMoreMenu(createMoreMenu(data))
        }
    }
}
