/*
 * Declares a contract for requesting and clearing channel permissions, with separate error,
 * content and text callbacks and read access to channel IDs and a session ID.
 */
package ul.channels

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import app.callback3.ContentCallback
import app.callback3.ErrorCallback
import app.callback3.TextCallback

interface ChannelPermissionManager {
    fun clearPermissions()
    /**
     * Channels are varargs, so one call covers any number of channel IDs; the owner may be null.
     */
    fun requestChannelPermissions(
        permissions: List<String>,
        owner: ContentOwnerEnum?,
        vararg channels: String
    )

    fun unregisterListener(listener: ErrorCallback)
    fun registerListener(listener: ContentCallback)
    fun addListener(listener: TextCallback)
    fun getChannelIds(): Array<String?>
    fun getSessionId(): String
}
