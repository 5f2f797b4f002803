package player

import androidx.lifecycle.LiveData
import errors.PlayerException

interface PlayerControlsListener {
    /**
     * Because it is typed LiveData<*>, observers receive values as Any? and must cast them.
     */
    val playbackState: LiveData<*>
    fun onPlay()
    fun onSeek()
    fun onError()
    fun onAdClicked()
    fun onComplete()
    fun onStop2()
    fun onResume2()
    fun onBuffering()
    fun onEvent(event: PlayerException)
    fun setFullscreen(fullscreen: Boolean)
    /** An ad break started or completed, or a cast session took or gave back the media; a screen may ignore them. */
    fun onAdBreakStarted() {}
    fun onAdBreakCompleted() {}
    fun onCastConnected() {}
    fun onCastEnded() {}
}
