package ottvod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.player.brightcove.BrightcoveCatalogViewModel
import app.player.brightcove.BrightcovePlayerService
import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.sydarix.videoplayer.exception.PlayerType
import errors.PlayerException
import events.PlaybackEventListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.PlayerControlsListener
import player.PlayerViewContainer
import player.VideoPlayerParams
import player.getVideoUrl
import player.progressToPosition

/**
 * The OTT VOD player: it looks up in the catalog the video of the params its parent's playback
 * state holds, plays that video's URL through ExoPlayer, and tells the parent when playback plays,
 * completes or fails, and when the catalog has no video to play (PlaybackEventListener). As the
 * Brightcove player fragment attaches its video view, it hands the app's Brightcove player service a
 * video view over its ExoPlayer, so that the shared play queue's video player follows its plays,
 * pauses and position (the signed-in viewer's progressions among them).
 */
class OttVodPlayerFragment : Fragment(), PlayerViewContainer, Player.Listener {

    private lateinit var playerListener: PlayerControlsListener
    private val viewModel: BrightcoveCatalogViewModel by viewModel()
    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null
    private var autoPlay = false
    private var progress: Double? = null
    private var videoView: BaseVideoView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As the other player fragments: the parent fragment, then the context, then the activity.
        playerListener = listOf(parentFragment, context, activity)
            .filterIsInstance<PlayerControlsListener>()
            .firstOrNull()
            ?: throw IllegalArgumentException("Parent must implement PlayerControlsListener")
    }

    // The player view holds the focus when its controls hide, so that the remote's next D-pad key
    // reaches it and shows them again.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerView(inflater.context).also { it.isFocusable = true; playerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            it.addListener(this)
            playerView?.player = it
        }
        videoView = object : BaseVideoView(requireContext(), null) {
            override fun start() { player?.play() }
            override fun pause() { player?.pause() }
            override fun seekTo(position: Int) { player?.seekTo(position.toLong()) }
            override fun getCurrentPosition() = player?.currentPosition?.toInt() ?: 0
            override fun getDuration() = player?.duration?.takeIf { it > 0 }?.toInt() ?: 0
            override fun isPlaying() = player?.isPlaying == true
        }.also { get<BrightcovePlayerService>().attachVideoView(it, false, null) }
        playerListener.playbackState.observe(viewLifecycleOwner) { params ->
            (params as? VideoPlayerParams)?.let {
                autoPlay = it.autoPlay == true
                progress = it.progress
                viewModel.loadVideo(it.referenceId)
            }
        }
        viewModel.video.observe(viewLifecycleOwner) { video ->
            val url = video.getVideoUrl()
            // A video without a source stops the player instead of loading anything.
            player?.run {
                if (url.isBlank()) {
                    stop()
                } else {
                    setMediaItem(MediaItem.fromUri(url))
                    // A resumed video starts at its watched progress, as the Brightcove player seeks to it.
                    seekTo(progressToPosition(progress ?: 0.0, video.duration).toLong())
                    prepare()
                    playWhenReady = autoPlay
                }
            }
        }
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            errors.forEach { playerListener.onEvent(PlayerException(PlayerType.BRIGHTCOVE, null, it.message)) }
            // Without its video playback can't go on, which the parent is told (as the OTT live
            // player tells its parent of the catalog's errors).
            if (errors.isNotEmpty()) (parentFragment as? PlaybackEventListener)?.onFinished()
        }
    }

    override fun onResume() {
        super.onResume()
        videoView?.eventEmitter?.emit("fragmentResumed")
    }

    override fun onPause() {
        videoView?.eventEmitter?.emit("fragmentPaused")
        player?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        videoView?.eventEmitter?.emit("fragmentDestroyedView")
        videoView = null
        playerView?.player = null
        player?.removeListener(this)
        player?.release()
        player = null
        playerView = null
        super.onDestroyView()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        videoView?.eventEmitter?.emit(if (isPlaying) "didPlay" else "didPause")
        if (isPlaying) playerListener.onPlay()
    }

    // Buffering is not told: the TV VOD screen reads onBuffering as its episode's end (as the
    // Brightcove fragment, which never calls it).
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) playerListener.onComplete()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        playerListener.onEvent(PlayerException(PlayerType.BRIGHTCOVE, error.type.toString(), error.message, error))
    }

    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        // A view already in the player view is left where it is.
        val container = playerView ?: return
        if (container.indexOfChild(view) == -1) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, layoutParams)
        }
    }

    override fun removeView(view: View) {
        playerView?.removeView(view)
    }

    companion object {
        fun newInstance() = OttVodPlayerFragment()
    }
}
