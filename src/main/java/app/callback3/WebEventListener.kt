/*
 * Receives typed events with optional JSON detail, plus a close notification.
 */
package app.callback3

import org.json.JSONObject

interface WebEventListener {
    fun onEvent(type: String, detail: JSONObject?)
    fun onClosed()
}
