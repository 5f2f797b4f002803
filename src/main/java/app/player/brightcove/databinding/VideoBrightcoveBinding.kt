package app.player.brightcove.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

/**
 * The views of fragment_video_brightcove: the video view and the overlay that takes touches over it.
 */
class VideoBrightcoveBinding(
    val root: ConstraintLayout,
    val brightcoveVideoView: BrightcoveExoPlayerVideoView,
    val clickableOverlay: View,
)
