/*
 * Keeps a socket.io connection subscribed to a set of channel names and relays channel changes and
 * named events to one WebEventListener. refreshChannels reconnects, and once the manager reports
 * open, it emits subscribe with the session token and the current channels. notifyChannelChanged
 * stores its request as pending before emitting, and acknowledgements then replay or clear that
 * request, or report closure. Companion helpers take the client explicitly so they can reach its
 * private state.
 */
package socket

import app.auth.session.SessionStore
import app.callback3.WebEventListener
import ul.channels.ChannelSubscriptionManager
import io.socket.client.Ack
import io.socket.client.Socket
import io.socket.emitter.Emitter
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject

class SocketClient(
    private val socket: Socket,
    private val socketAuthenticationService: SessionStore,
    private val loggerService: Logger2
) : ChannelSubscriptionManager {

    /**
     * Only one listener is kept: a later setSubscriptionCallback replaces it, and until one is
     * set, every callback is skipped.
     */
    private var socketListener: WebEventListener? = null
    /**
     * The three pending fields hold the last notifyChannelChanged request, and flushPending
     * replays it only when all three are non-null.
     */
    private var pendingAction: String? = null
    private var pendingChannels: JSONObject? = null
    private var pendingList: List<JSONObject>? = null
    /**
     * This is a HashSet, so a repeated name is kept once, and changes reach the server only on the
     * next subscribe.
     */
    private var channels = HashSet<String>()

    /**
     * Acknowledges notifyChannelChanged emits by replaying any stored request.
     */
    private val connectListener = Ack { args ->
        onConnect(this, args)
    }

    /**
     * Acknowledges the subscribe emit: empty ack arguments clear the pending state, and any other
     * ack reports closure to the listener.
     */
    private val disconnectListener = Ack { args ->
        onSubscribed(this, args)
    }

    private val openListener = Emitter.Listener { args -> onOpen(this, args) }

    private fun clearPending() {
        pendingAction = null
        pendingChannels = null
        pendingList = null
    }

    private fun hasNoArguments(args: Array<Any?>): Boolean {
        return args.isEmpty()
    }

    private fun buildSubscribePayload(channels: Set<String>): JSONObject {
        val payload = JSONObject()
        val session = socketAuthenticationService.loadUserSession()
        // With no session the token is null, and org.json's put with a null value leaves the key
        // out of the payload.
        payload.put("socketToken", session?.accessToken)
        payload.put("channels", JSONArray(channels))
        return payload
    }

    private fun storePending(action: String, payload: JSONObject, list: List<JSONObject>?) {
        pendingAction = action
        pendingChannels = payload
        pendingList = list
    }

    private fun registerOpenListener() {
        // Removing the handler before adding it keeps repeated refreshChannels calls from stacking
        // duplicate open handlers.
        socket.io().off("open", openListener)
        socket.io().on("open", openListener)
    }

    private fun sendSubscribe() {
        socket.emit("subscribe", buildSubscribePayload(channels), disconnectListener)
    }

    override fun notifyChannelChanged(action: String, channels: JSONObject, list: List<JSONObject>?) {
        // A null list is still stored as null in the pending state, but the emit then carries no
        // extra arguments.
        val items = list ?: emptyList()

        storePending(action, channels, list)
        if (socket.connected()) {
            // List items follow the channels object, and socket.io takes the trailing Ack as the
            // acknowledgement callback.
            socket.emit(action, channels, *items.toTypedArray(), connectListener)
        } else {
            socket.disconnect()
            socketListener?.onClosed()
        }
    }

    override fun refreshChannels() {
        socket.disconnect()
        socket.connect()
        registerOpenListener()
    }

    override fun addChannels(vararg channelsToAdd: String?) {
        channels.addAll(channelsToAdd.filterNotNull())
    }

    override fun removeChannel(event: String) {
        // This only forwards this event's payloads to the listener and leaves the channel set
        // unchanged. A forwarder set by an earlier call is replaced, not doubled.
        socket.off(event)
        socket.on(event) { args -> forwardEvent(this, event, args) }
    }

    override fun setSubscriptionCallback(socketListener: WebEventListener) {
        this.socketListener = socketListener
    }

    companion object {
        private fun onConnect(client: SocketClient, args: Array<Any?>) {
            flushPending(client, args)
        }

        private fun onSubscribed(client: SocketClient, args: Array<Any?>) {
            handleSubscribeResult(client, args)
        }

        private fun handleSubscribeResult(client: SocketClient, args: Array<Any?>) {
            if (client.hasNoArguments(args)) {
                client.clearPending()
            } else {
                client.socketListener?.onClosed()
            }
        }

        private fun forwardEvent(client: SocketClient, event: String, args: Array<Any?>) {
            val map = JsonArgumentParser.parseArguments(args, client.loggerService)
            client.socketListener?.onEvent(event, JSONObject(map))
        }

        private fun onOpen(client: SocketClient, args: Array<Any?>) {
            client.sendSubscribe()
        }

        private fun flushPending(client: SocketClient, args: Array<Any?>) {
            val action = client.pendingAction ?: return
            val channels = client.pendingChannels ?: return
            // A request stored with a null list is never replayed, and it stays pending until a
            // subscribe ack clears it.
            val list = client.pendingList ?: return
            client.notifyChannelChanged(action, channels, list)
            client.clearPending()
        }
    }
}
