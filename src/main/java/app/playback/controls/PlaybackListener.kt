/*
 * Events a parent fragment receives from PlayerFragment: errors, catalog finish, and settings and
 * scheduler clicks.
 */
package app.playback.controls

interface PlaybackListener {
    fun onReady()
    fun onError(error: Exception)
    fun onFinished()
    fun isLoading(): Boolean
    fun onCaptionsChanged()
}
