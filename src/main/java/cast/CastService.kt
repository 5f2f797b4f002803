package cast

import androidx.mediarouter.app.MediaRouteButton

/**
 * The cast session the player hands its media to.
 */
interface CastService {
    /** Ends the current cast session, if any. */
    fun endSession()

    /**
     * Sets up the route button with its colours when not connected and connected; a null button
     * hides casting.
     */
    fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton?, notConnectedColor: Int?, connectedColor: Int?)
}
