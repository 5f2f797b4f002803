package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jwplayer.pub.view.JWPlayerView

/**
 * The views of fragment_video_jwplayer: its root, which holds the pause ad, the overlay that takes
 * touches over the player view, the player view and the play button.
 */
class VideoJwplayerBinding(
    val container: ConstraintLayout,
    val clickableOverlay: View,
    val jwPlayerView: JWPlayerView,
    val playButton: ImageView,
)
