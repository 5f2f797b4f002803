/*
 * Shows the video ad dialog over an activity and runs the given callback once the ad is dismissed;
 * with a null activity nothing is shown and the callback never runs.
 */
package app.videoads

import androidx.fragment.app.FragmentActivity

object VideoDialogLauncher {
    fun show(activity: FragmentActivity?, params: VideoAdParameters, function: () -> Unit) {
        val listener = object : VideoAdListener {
            override fun onAdRestored() {}
            override fun onAdDismissed() {
                function()
            }
        }
        activity?.let {
            PubVideoDialogFragment.newInstance(listener, params).show(it.supportFragmentManager, "PubVideoDialogFragment")
        }
    }
}
