/*
 * Builds argument-free navigation actions from the video parent screen to its seasons and
 * video-parent side dialogs.
 */
package app.videoparent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class VideoParentFragmentDirections private constructor() {
  companion object {
    fun showSeasonsSideDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoParentFragment_to_showSeasonsSideDialog)

    fun showVideoParentSideDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoParentFragment_to_videoParentSideDialog)
  }
}
