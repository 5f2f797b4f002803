package app.player

import player.CastReceiver
import player.CastSessionManager

/**
 * Stand-in: a TV device here is no cast sender, so no session ever connects. It keeps the
 * receiver it is given until disconnected, and nothing is saved to a session.
 */
class CastSessionManagerImpl : CastSessionManager {
    private var receiver: CastReceiver? = null

    override fun disconnect() {
        receiver = null
    }

    override fun connect(receiver: CastReceiver) {
        this.receiver = receiver
    }

    override fun saveIfConnected(): Boolean = false
}
