/*
 * Publishes cast route speaker items and the selected route as two state flows. init runs once per
 * held scope and launches two coroutines in that scope. The first emits from the routes available
 * right now; the second re-emits on every update from the routes flow. startDiscovery passes the
 * configured discovery timeout to the cast service. stop stops the service and clears the scope,
 * so init can run again.
 */
package app.speaker

import androidx.mediarouter.media.MediaRouter.RouteInfo as l0_2
import cast.CastService
import app.config2.AppConfigSource
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CastSpeakerItemProvider(
    private val castService: CastService,
    private val configService: AppConfigSource,
    private val speakerItemFactory: SpeakerItemFactory
): RouteSpeakerItemProvider {
    private var scope: CoroutineScope? = null
    private val speakers = MutableStateFlow(listOf<SpeakerItem>())
    private val currentSpeaker = MutableStateFlow<SpeakerItem?>(null)

    private fun buildCurrentRouteItem(): SpeakerItem? {
        val currentRoute = castService.getSelectedRoute()
        return currentRoute?.let {
            speakerItemFactory.createCastSpeakerItem(currentRoute)
        }
    }

    private fun buildCastSpeakers(availableCastDevices: List<l0_2>?): List<SpeakerItem> {
        // Example: with no routes and no active session the list is one placeholder item with no
        // route; with a session but no routes it is empty.
        return if (availableCastDevices.isNullOrEmpty() && !castService.isConnected()) {
            listOf(speakerItemFactory.createCastSpeakerItem())
        } else {
            availableCastDevices?.map { speakerItemFactory.createCastSpeakerItem(it) } ?: emptyList()
        }
    }

    /**
     * Speakers are emitted first, then the current route item, which is read from the service at
     * this moment.
     */
    private suspend fun notifyObservers(
        availableCastDevices: List<l0_2>?
    ) {
        val speakerList = buildCastSpeakers(availableCastDevices)
        val currentRouteItem = buildCurrentRouteItem()
        speakers.emit(speakerList)
        currentSpeaker.emit(currentRouteItem)
    }

    private fun observeCastRoutesUpdates(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            castService.getRoutesFlow().collect {
                notifyObservers(it)
            }
        }
    }

    override fun init(coroutineScope: CoroutineScope) {
        // The run block executes only when no scope is held, so repeat calls before stop are
        // ignored.
        this.scope?: run {
            scope = coroutineScope
            coroutineScope.launch {
                notifyObservers(castService.getAvailableRoutes())
            }
            observeCastRoutesUpdates(coroutineScope)
        }
    }

    override fun getSpeakers() = speakers.asStateFlow()

    override fun getCurrentSpeaker() = currentSpeaker.asStateFlow()

    override fun startDiscovery(coroutineScope: CoroutineScope) {
        castService.startDiscovery(configService.timeoutConfig.discoveryTimeout, coroutineScope)
    }

    override fun stop() {
        castService.stop()
        scope = null
    }

}
