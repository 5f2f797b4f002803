/*
 * Implements IncentiveConnectionService over a preferences store, an app config source and a
 * clock, exposing a read-only event stream and a mutable generation counter starting at 1.
 */
package app.incentive

import app.config2.AppConfigSource
import clock.Clock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import preferences.PreferencesStore

class PropertiesRepository(
    private val propertiesService: PreferencesStore,
    private val configService: AppConfigSource,
    private val clock: Clock,
) : IncentiveConnectionService {

    companion object

    private val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow<Any>()

    /**
     * Same flow object as eventFlow, typed as SharedFlow, so collectors cannot emit through it.
     */
    val events: SharedFlow<Any> = eventFlow

    var generation = 1
}
