/*
 * Connects a channel subscription manager to three single-slot callbacks. Incoming socket events
 * are routed by name to the video, music or user-deleted listener. Outgoing events carry their
 * channel names grouped under a key that each subclass supplies. All background work runs in one
 * main-dispatcher scope, whose supervisor job and logging handler stop one failed coroutine from
 * cancelling the rest. A token sync is requested on each login-state emission, on socket close and
 * after clearPermissions.
 */
package app.socket

import app.auth.session.SessionStore
import app.callback3.ContentCallback
import app.callback3.ErrorCallback
import app.callback3.TextCallback
import app.callback3.WebEventListener
import app.sync.ContentSyncer
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONObject
import ul.channels.ChannelPermissionManager
import ul.channels.ChannelSubscriptionManager

abstract class BaseQubSocketService(
    private val socketService: ChannelSubscriptionManager,
    private val socketTokenProvider: ContentSyncer,
    private val authenticationService: SessionStore
) :
    ChannelPermissionManager,
    WebEventListener {
    companion object {
    }

    /**
     * Each slot holds at most one callback, and registering again replaces it. While a slot is
     * null, its matching event does nothing.
     */
    private var musicListener: TextCallback? = null
    private var teleListener: ContentCallback? = null
    private var profileDeletedListener: ErrorCallback? = null
    /**
     * This is declared before the init block, so it already exists when observeLoginFlow launches
     * on it during construction.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + SocketExceptionHandler())


    init {
        observeLoginFlow()
    }

    // Refreshes the socket token each time the login state is emitted.
    private fun observeLoginFlow() {
        // collect suspends for the life of the scope, so this keeps running after the constructor
        // returns. The emitted value itself is ignored.
        scope.launch {
            authenticationService.loggedIn.collect { eventData ->
                updateSocketToken()
            }
        }
    }

    override fun registerListener(qubTeleSocketListener: ContentCallback) {
        this.teleListener = qubTeleSocketListener
    }

    /**
     * Stores the callback that receives user_deleted events, replacing any earlier one.
     */
    override fun unregisterListener(qubProfileDeletedSocketListener: ErrorCallback) {
        this.profileDeletedListener = qubProfileDeletedSocketListener
    }

    override fun onClosed() {
        updateSocketToken()
    }

    override fun requestChannelPermissions(
        permissions: List<String>,
        owner: ContentOwnerEnum?,
        vararg channels: String
    ) {
        // At most one object is added. For permissions ["a"] and an owner, params is
        // [{"permissions":["a"],"owner":owner.value}]. With an empty list and a null owner, params
        // stays empty rather than null.
        val params = mutableListOf<JSONObject>()
        val permissionExtras = JSONObject()
        if (permissions.isNotEmpty()) {
            permissionExtras.putOpt("permissions", JSONArray(permissions))
        }
        if (owner != null) {
            permissionExtras.putOpt("owner", owner.value)
        }
        if (permissionExtras.length() > 0) {
            params.add(permissionExtras)
        }

        emitEvent(
            "other_device_start_video",
            params,
            *channels
        )
    }

    override fun clearPermissions() {
        // Adds the channels from getChannelIds and registers this instance for events. It then
        // removes the three event channels and refreshes the token.
        socketService.addChannels(*getChannelIds())
        socketService.setSubscriptionCallback(this)
        socketService.removeChannel("other_device_start_music")
        socketService.removeChannel("other_device_start_video")
        socketService.removeChannel("user_deleted")
        updateSocketToken()
    }


    override fun addListener(qubMusicSocketListener: TextCallback) {
        this.musicListener = qubMusicSocketListener
    }

    override fun onEvent(socketEventName: String, payload: JSONObject?) {
        when (socketEventName) {
            "other_device_start_video" -> {
                // optString yields an empty string for a missing key or a null payload, so valueOf
                // throws and owner becomes null. Only an exact enum constant name parses.
                val owner = try {
                    ContentOwnerEnum.valueOf(payload?.optString("owner") ?: "")
                } catch (e: IllegalArgumentException) {
                    null
                }

                // A missing or non-array permissions field gives an empty list, so the listener
                // never receives null.
                val permissions = payload?.optJSONArray("permissions")?.let { jsonArray ->
                    (0 until jsonArray.length()).map { i ->
                        jsonArray.getString(i)
                    }
                } ?: emptyList()

                teleListener?.onContentReady(socketEventName, permissions, owner)
            }

            "other_device_start_music" -> {
                musicListener?.onResult(socketEventName)
            }

            "user_deleted" -> {
                profileDeletedListener?.onError(socketEventName)
            }
        }
    }

    abstract fun getChannelKey(): String
    open fun emitEvent(action: String, payload: List<JSONObject>?, vararg channels: String) {
        val channelsObject = JSONObject()
        // With key "ids" and channels "a", "b", the object becomes {"ids":["a","b"]}.
        channelsObject.put(getChannelKey(), JSONArray(channels))
        socketService.notifyChannelChanged(action, channelsObject, payload)
    }

    open fun updateSocketToken() {
        // The sync is launched only while no session is logged in, and the caller does not wait
        // for it to finish.
        if (!authenticationService.isLoggedIn()) {
            scope.launch {
                socketTokenProvider.sync()
            }
        }
    }

    private class SocketExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Uncaught failures from coroutines in the scope are only logged here, so they neither
         * crash the app nor cancel sibling work.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception.toString())
        }
    }

}
