package app.cast

import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter.RouteInfo
import cast.CastListener
import cast.CastService
import media.CastMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow

/**
 * Stand-in: a TV device here is no cast sender. There is never a session to end or to hand media
 * to, nor a route to find, so no listener is ever told anything, and the route button is hidden.
 */
class CastServiceImpl : CastService {
    override fun endSession() = Unit

    override fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton?, notConnectedColor: Int?, connectedColor: Int?) {
        mediaRouteButton?.visibility = View.GONE
    }

    override fun isConnected() = false

    override fun isConnecting() = false

    override fun loadMedia(media: CastMedia, position: Long) = Unit

    override fun addCastListener(listener: CastListener) = Unit

    override fun removeCastListener(listener: CastListener) = Unit

    override fun getSelectedRoute(): RouteInfo? = null

    override fun getAvailableRoutes(): List<RouteInfo>? = emptyList()

    override fun getRoutesFlow() = emptyFlow<List<RouteInfo>?>()

    override fun startDiscovery(timeoutMs: Long, coroutineScope: CoroutineScope) = Unit

    override fun stop() = Unit
}
