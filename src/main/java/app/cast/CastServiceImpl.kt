package app.cast

import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter.RouteInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import cast.CastService

/**
 * Stand-in: a TV device here is no cast sender. There is never a session to end nor a route to
 * find, and the route button is hidden.
 */
class CastServiceImpl : CastService {
    override fun endSession() = Unit

    override fun isConnected() = false

    override fun getSelectedRoute(): RouteInfo? = null

    override fun getAvailableRoutes(): List<RouteInfo>? = emptyList()

    override fun getRoutesFlow() = emptyFlow<List<RouteInfo>?>()

    override fun startDiscovery(timeoutMs: Long, coroutineScope: CoroutineScope) = Unit

    override fun stop() = Unit

    override fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton?, notConnectedColor: Int?, connectedColor: Int?) {
        mediaRouteButton?.visibility = View.GONE
    }
}
