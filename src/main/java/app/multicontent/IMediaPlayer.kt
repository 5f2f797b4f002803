package app.multicontent

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The player view of a card's video preview: it plays the URL it is given, muted and without
 * controls, from the moment the URL is set; the player is released when the view is detached.
 */
class IMediaPlayer(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs) {

    init {
        useController = false
    }

    fun setVideoUrl(url: String) {
        player?.release()
        player = SimpleExoPlayer.Builder(context).build().apply {
            volume = 0f
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
    }
}
