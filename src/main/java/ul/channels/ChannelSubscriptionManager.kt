/*
 * Declares how subscribed channels are added, removed and refreshed, and how changes with updated
 * fields and optional videos are reported.
 */
package ul.channels

import org.json.JSONObject
import app.callback3.WebEventListener

interface ChannelSubscriptionManager {
    fun addChannels(vararg channelsToAdd: String?)
    fun removeChannel(channelId: String)
    fun refreshChannels()
    fun setSubscriptionCallback(callback: WebEventListener)
    fun notifyChannelChanged(channelId: String, updatedFields: JSONObject, videos: List<JSONObject>?)

}
