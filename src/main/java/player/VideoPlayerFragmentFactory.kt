/*
 * Maps each playback type to its own player fragment. The when has no else branch, so it must
 * cover every VideoPlayerType value, and a new value needs a branch here.
 */
package player

import androidx.fragment.app.Fragment
import app.dispatch.JWVideoPlayerFragment
import app.playback.controls.PlayerFragment
import app.player.brightcove.VideoPlayerFragment
import com.sydarix.videoplayer.VideoPlayerType
import ottvod.OttVodPlayerFragment

class VideoPlayerFragmentFactory : PlayerFragmentFactory {
    override fun createFragment(videoPlayerType: VideoPlayerType) : Fragment = when(videoPlayerType) {
        VideoPlayerType.LIVE -> JWVideoPlayerFragment.newInstance()
        VideoPlayerType.VOD -> VideoPlayerFragment.newInstance()
        VideoPlayerType.OTT_LIVE -> PlayerFragment.create()
        VideoPlayerType.OTT_VOD -> OttVodPlayerFragment.newInstance()
    }
}
