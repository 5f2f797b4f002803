/*
 * Moves playback from a local receiver to a cast session. connect stores the receiver and
 * registers a listener, and disconnect removes it. saveIfConnected hands the receiver's media and
 * position to the cast service, but only while connected.
 */
package player

import cast.CastListener
import cast.CastService

class CastController(private val castService: CastService) : CastSessionManager {

    private var receiver: CastReceiver? = null
    /**
     * Stops the handover from running twice until it is reset; disconnect and saveIfConnected both
     * clear it.
     */
    private var positionSaved = false

    private val castListener = object : CastListener {}

    private fun resetPositionSaved() {
        positionSaved = false
    }

    // Hands the receiver's media and position over to the cast session once
    private fun saveCastPosition() {
        if (!positionSaved) {
            positionSaved = true
            // With no receiver or no current media, nothing is loaded or stopped, but the flag
            // still stays set.
            receiver?.currentMedia?.let { castMedia ->
                castService.loadMedia(
                    castMedia,
                    receiver?.currentPosition ?: 0L
                )
                receiver?.stopPlayback()
            }
        }
    }

    override fun disconnect() {
        castService.removeCastListener(castListener)
        resetPositionSaved()
    }

    override fun connect(castReceiverListener: CastReceiver) {
        this.receiver = castReceiverListener
        castService.addCastListener(castListener)
    }

    override fun saveIfConnected(): Boolean {
        return if (castService.isConnected()) {
            // Clearing the flag first means each call made while connected does a fresh handover.
            resetPositionSaved()
            saveCastPosition()
            true
        } else {
            false
        }
    }
}
