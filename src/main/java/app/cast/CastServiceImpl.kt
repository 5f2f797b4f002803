package app.cast

import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import cast.CastService

/**
 * Stand-in: a TV device here is no cast sender. There is never a session to end, and the route
 * button is hidden.
 */
class CastServiceImpl : CastService {
    override fun endSession() = Unit

    override fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton?, notConnectedColor: Int?, connectedColor: Int?) {
        mediaRouteButton?.visibility = View.GONE
    }
}
