/*
 * Callbacks the native controls make to their host: settings and scheduler clicks, plus whether
 * the scheduler button may show.
 */
package app.playback.controls

interface ControlsContract {
    fun onSettingsClicked()
    fun isPlayable(): Boolean
    fun onSchedulerClicked()
}
