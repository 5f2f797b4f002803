package cast

import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter.RouteInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import media.CastMedia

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

    /** Whether a cast session is connected now. */
    fun isConnected(): Boolean

    /** Whether a cast session is being connected now. */
    fun isConnecting(): Boolean

    /** Hands the media to the cast session, to play from the given position. */
    fun loadMedia(media: CastMedia, position: Long)

    fun addCastListener(listener: CastListener)

    fun removeCastListener(listener: CastListener)

    /** The cast route in use, if any. */
    fun getSelectedRoute(): RouteInfo?

    /** The cast routes found now, and each change of them. */
    fun getAvailableRoutes(): List<RouteInfo>?
    fun getRoutesFlow(): Flow<List<RouteInfo>?>

    /** Looks for cast routes for at most the given time (ms), in the given scope; stop ends it. */
    fun startDiscovery(timeoutMs: Long, coroutineScope: CoroutineScope)
    fun stop()
}
