/*
 * Plays a catalog video in JW Player under a NativeControlsView overlay and forwards player errors
 * and control clicks to a parent fragment that implements PlaybackListener. onAttach picks up that
 * parent; onViewCreated registers for captions, error, setup-error and ad-error events and inserts
 * the overlay; onDestroyView undoes these before clearing the view. loadVideo builds a one-item
 * playlist with stream, metadata and caption settings, or stops the player when the video has no
 * URL. Catalog errors from the view model end playback through onFinished when any matches
 * CatalogErrorFilter.
 */
package app.playback.controls

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import app.dispatch.JWVideoPlayerFragment
import app.fullscreen2.FullscreenControl
import app.player.model.ConfigBuilder
import catalog.CatalogErrorFilter
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.model.Video
import com.google.android.exoplayer2.ui.SubtitleView
import com.jwplayer.pub.api.events.EventType
import event.bridge.CueEvent
import event.bridge.ErrorEvent
import event.bridge.MessageEvent
import event.bridge.ThumbnailsEvent
import listeners.AdListeners
import listeners.PlayerListeners
import player.getVideoUrl
import app.playlist.PlaylistItemBuilder
import player.buildAdConfig
import player.buildMetadata

class PlayerFragment : JWVideoPlayerFragment(), ControlsContract, PlayerListeners.CaptionsListListener,
    AdListeners.AdErrorListener, PlayerListeners.SetupErrorListener, PlayerListeners.ErrorListener {

    private var listener: PlaybackListener? = null
    private lateinit var nativeControls: NativeControlsView
    /**
     * Fullscreen handler whose methods all do nothing, installed in loadVideo so fullscreen calls
     * from the player change nothing here.
     */
    private val noOpListener = object : FullscreenControl {
        override fun enterFullscreen() {}
        override fun exitFullscreen() {}
        override fun setSystemUiHidden(hidden: Boolean) {}
        override fun setAutoRotate(autoRotate: Boolean) {}
        override fun applyLayoutParams(params: ViewGroup.LayoutParams?) {}
    }
    private val playerListener2: PlayerListeners.FullscreenListener = PlayerListener()
    /**
     * A null list returns without action; otherwise onFinished fires once if any error passes
     * shouldFinish, e.g. three errors with one match still give a single call.
     */
    private val catalogErrorsObserver = Observer<List<CatalogError>> { errors ->
        val hasMatchingError = errors?.any { CatalogErrorFilter.shouldFinish(it) } ?: return@Observer
        if (hasMatchingError) listener?.onFinished()
    }

    companion object {
        fun create(): PlayerFragment = PlayerFragment()
    }

    override val onFullscreenListener: PlayerListeners.FullscreenListener get() = playerListener2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so the observer stops when the view is destroyed.
        viewModel.errors.observe(viewLifecycleOwner, catalogErrorsObserver)
        player.addEventListener(EventType.CAPTIONS_LIST, this)
        player.addEventListener(EventType.ERROR, this)
        player.addEventListener(EventType.SETUP_ERROR, this)
        player.addEventListener(EventType.AD_ERROR, this)
        binding?.let { binding ->
            binding.jwPlayerView.children.forEach {
                if (it !is NativeControlsView) it.isEnabled = false
            }
            nativeControls = NativeControlsView(requireContext()).also {
                // The overlay gets a player only when player.player is non-null; setContract makes
                // this fragment its ControlsContract.
                player.player?.let { player2 -> it.attachPlayer(player2, binding.jwPlayerView) }
                it.setContract(this)
                binding.jwPlayerView.addView(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment implementing PlaybackListener becomes the listener; otherwise it
        // stays null and every forward below is skipped.
        parentFragment.let {
            if (it is PlaybackListener) listener = it
        }
    }

    override fun onDetach() {
        // Cleared so no callbacks reach a detached parent.
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Removes the four registrations made in onViewCreated, then detaches and unlinks the
        // overlay before the view is torn down.
        player.removeEventListener(EventType.CAPTIONS_LIST, this@PlayerFragment)
        player.removeEventListener(EventType.ERROR, this@PlayerFragment)
        player.removeEventListener(EventType.SETUP_ERROR, this@PlayerFragment)
        player.removeEventListener(EventType.AD_ERROR, this@PlayerFragment)
        nativeControls.detachPlayer()
        nativeControls.clearContract()
        (view as? ViewGroup)?.removeAllViews()
        super.onDestroyView()
    }

    override fun onAdError(messageEvent: MessageEvent?) {
        // Ad errors are forwarded only when they carry text, wrapped in an Exception; a null event
        // or text is dropped.
        val listener = listener ?: return
        messageEvent?.text?.let { listener.onError(Exception(it)) }
    }

    override fun requestFocusForKeys() {}

    override fun onSetupError(cueEvent: CueEvent?) {
        // Same pattern for setup errors, using the event name as the message.
        val listener = listener ?: return
        cueEvent?.name?.let { listener.onError(Exception(it)) }
    }

    override fun onCaptionsList(thumbnailsEvent: ThumbnailsEvent?) {
        // Each new caption list re-applies the subtitle padding.
        applyCaptionPadding()
    }

    override fun exitFullscreenIfCasting() {}

    override fun onError(errorEvent: ErrorEvent?) {
        val listener = listener ?: return
        // Passes the event's cause straight through; events without a cause are dropped.
        errorEvent?.cause?.let { listener.onError(it) }
    }

    override fun setFullscreen(fullscreen: Boolean) {}

    override fun onSettingsClicked() {
        // Settings clicks reach the parent as onCaptionsChanged.
        listener?.onCaptionsChanged()
    }

    /**
     * The scheduler button shows only when the parent's isLoading returns true; with no parent the
     * result is false.
     */
    override fun isPlayable(): Boolean = listener?.isLoading() ?: false

    override fun onSchedulerClicked() {
        // Scheduler clicks reach the parent as onReady.
        listener?.onReady()
    }

    /**
     * Pads each SubtitleView directly under the player view using its current size: a 1920x1080
     * view gets 640 left and right and 720 top, with bottom padding and bottom fraction zero; a
     * view not yet laid out gets no padding.
     */
    private fun applyCaptionPadding() {
        binding?.jwPlayerView?.children?.filterIsInstance<SubtitleView>()?.forEach { subtitleView ->
            val horizontal = subtitleView.width / 3
            val vertical = subtitleView.height * 2 / 3
            subtitleView.setBottomPaddingFraction(0F)
            subtitleView.setPadding(horizontal, vertical, horizontal, 0)
        }
    }

    override fun loadVideo(video: Video) {
        val url = video.getVideoUrl()
        // A blank URL stops the player instead of loading anything.
        if (url.isNotBlank()) {
            // Single playlist item with the stream URL, the config from buildStreamSource and
            // metadata mapped by the view model.
            val playable = PlaylistItemBuilder().apply {
                sourceUrl = url
                adStreamConfig = buildStreamSource()
                externalMetadata = viewModel.toPlaybackMetadata(video.buildMetadata())
            }.build()
            val config = ConfigBuilder().apply {
                playlist = listOf(playable)
                captionConfig = video.buildAdConfig()
                responsive = true
            }.build()
            player.setControlFlags(true, false)
            // The no-op fullscreen handler is installed before the config is applied, and the
            // player is unmuted afterwards.
            player.setFullscreenHandler(noOpListener)
            player.setPlayerConfig(config)
            player.setMuted(false)
        } else player.stop()
    }
}
