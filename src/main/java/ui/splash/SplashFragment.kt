package ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.AbstractPlayerBinding
import app.loading.ProgressState
import app.ui.BaseFragment
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.sydarix.tvaplus.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.annotation.Keep2

/*
 * Observes the app configuration download and plays the intro video.
 */
@Keep2
abstract class SplashFragment : BaseFragment<AbstractPlayerBinding, BaseSplashViewModel>(),
    Player.EventListener {

    private var player: BasePlayer? = null

    abstract fun onSplashComplete()

    private fun createMediaSource(): ProgressiveMediaSource {
        val rawDataSource = RawResourceDataSource(requireContext())
        // Opening sets the data source's uri, read below with !!; without it that uri is null.
        rawDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.intro_video)))

        // The factory hands back this same source instead of a new one; it is closed here, so the
        // player's own open does not leak the first one's descriptor.
        val factory = ProgressiveMediaSource.Factory { rawDataSource }
        val uri = rawDataSource.uri!!
        rawDataSource.close()
        return factory.createMediaSource(uri)
    }

    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(requireContext())
            .build()
            .apply {
                addListener(this@SplashFragment)
                prepare(createMediaSource())
                playWhenReady = true
                requireBinding().playerView.player = this
            }
    }

    private fun releasePlayer() {
        requireBinding().playerView.player = null
        player?.removeListener(this)
        // todo - check if needed stop both and what the diff is
        player?.stop()
        player?.release()
        player = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // The splash ends only when the state becomes Idle, which needs a usable config and an
        // ended video.
        viewModel.getUiState().observe(viewLifecycleOwner) { state ->
            if (state == ProgressState.Idle) onSplashComplete()
        }

        viewModel.fetchOnlineConfiguration()

        return v
    }

    override fun onPause() {
        super.onPause()

        // The player is rebuilt in onResume, so the video restarts from the beginning after each
        // pause.
        releasePlayer()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        analytics.logError(error)
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The end of the video marks the image cache as invalid, which unblocks the Idle state.
        if (playbackState == Player.STATE_ENDED) {
            viewModel.setImageCacheInvalid(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any earlier end-of-video flag before the replay starts.
        viewModel.setImageCacheInvalid(false)
        initializePlayer()
    }

    override fun getLayoutRes() = R.layout.fragment_splash
}
