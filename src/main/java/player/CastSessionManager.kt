/*
 * Attaches a receiver to a cast session, hands playback over and detaches it.
 */
package player

interface CastSessionManager {
    fun disconnect()
    fun connect(receiver: CastReceiver)
    fun saveIfConnected(): Boolean
}
