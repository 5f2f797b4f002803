package app.playback.controls

import event.bridge.ControlsEvent
import listeners.PlayerListeners

/**
 * The fullscreen listener of the OTT live player, which always fills the screen: a fullscreen
 * change of the player is left alone.
 */
class PlayerListener : PlayerListeners.FullscreenListener {
    override fun onFullscreen(event: ControlsEvent?) {}
}
