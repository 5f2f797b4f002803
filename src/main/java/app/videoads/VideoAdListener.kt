/*
 * Callbacks that report the ad should become visible or has ended.
 */
package app.videoads

interface VideoAdListener {
    fun onAdRestored()
    fun onAdDismissed()
}
