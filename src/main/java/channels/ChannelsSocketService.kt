/*
 * Gives the base socket service its session id, channel ids and channel key: the first two come
 * from the socket config's app channel map and the key is fixed.
 */
package channels

import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.socket.BaseQubSocketService
import app.sync.ContentSyncer
import ul.channels.ChannelSubscriptionManager

class ChannelsSocketService(
    socketService: ChannelSubscriptionManager,
    socketTokenProvider: ContentSyncer,
    authenticationService: SessionStore,
    private val configService: AppConfigSource
) : BaseQubSocketService(socketService, socketTokenProvider, authenticationService) {

    /**
     * Returns the map value under "tele", or an empty string when that key is missing.
     */
    override fun getSessionId(): String =
        configService.socketConfig.appChannels["tele"] ?: ""

    /**
     * Takes every map value, including the "tele" entry, in the map's iteration order.
     */
    override fun getChannelIds(): Array<String?> =
        configService.socketConfig.appChannels.values.toTypedArray()

    override fun getChannelKey(): String =
        "channels"

    companion object
}
