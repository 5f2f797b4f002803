/*
 * Builds the fragment that plays a given video player type.
 */
package player

import androidx.fragment.app.Fragment
import com.sydarix.videoplayer.VideoPlayerType

interface PlayerFragmentFactory {
    fun createFragment(videoPlayerType: VideoPlayerType): Fragment
}
