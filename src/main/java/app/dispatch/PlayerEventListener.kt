/*
 * Receives player events reported by a controller; the type may be null.
 */
package app.dispatch

import com.sydarix.videoplayer.jwplayer.JWEventType

interface PlayerEventListener {
    fun onPlayerEvent(type: JWEventType?)
}
