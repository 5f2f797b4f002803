package home

import app.config2.AppConfigSource
import timer.TimerWrapper
import com.sydarix.qub.common.home.RefreshState
import com.sydarix.qub.common.home.RefreshStateEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import state.RefreshStateObserver
import clock.Clock

/**
 * Servicio que gestiona el estado de refresco y temporizadores de actualización
 * para diferentes elementos identificados por una clave.
 *
 * @property timerWrapper Temporizador para controlar la ejecución de acciones programadas.
 * @property configService Proveedor de configuración de la aplicación.
 */
class RefreshStateService(
    private val timerWrapper: TimerWrapper,
    private val clock: Clock,
    configService: AppConfigSource,
):  RefreshStateObserver {
    /**
     * Tiempo de espera en milisegundos antes de ejecutar la acción de refresco.
     */
    private val timeoutMillis = configService.appConfig.contentRefreshDuration

    /**
     * Clave utilizada para identificar el proceso de refresco actual.
     */
    private var refreshKey: String = ""

    /**
     * SharedFlow que emite los cambios de estado del refresco.
     */
     private val refreshStates = MutableSharedFlow<RefreshState>()
      /**
      * Obtiene el flujo de estados de refresco.
      * @return SharedFlow de RefreshState.
      */
     override fun observeStates() = refreshStates.asSharedFlow()

    /**
     * Inicia un temporizador de refresco para la clave especificada.
     *
     * @param refreshKey Identificador único del refresco (debe estar en blanco para no iniciar).
     * @param lastRefreshTime Marca de tiempo (ms) de la última vez que se refrescó.
     * @param coroutineScope Scope de coroutines donde se emitirán los estados.
     */
    override fun startRefreshTimer(
        refreshKey: String,
        lastRefreshTime: Long,
        coroutineScope: CoroutineScope,
    ) {
        // Cancel first so an earlier timer never fires for a new key; a blank key leaves nothing
        // running.
        cancelRefreshTimer()
        if (refreshKey.isBlank()) return
        this.refreshKey = refreshKey
        // Example: timeout 60000 ms and last refresh 45000 ms ago, so the timer fires after 15000
        // ms. At or past the timeout, ALREADY_EXPIRED is sent at once. A future lastRefreshTime
        // makes the delay exceed the timeout.
        val diff = clock.currentTimeMillis() - lastRefreshTime
        if (diff < timeoutMillis) {
            val delayTime = timeoutMillis - diff
            timerWrapper.schedule(delayTime) {
                notifyObserver(coroutineScope, RefreshStateEnum.TIMER_WENT_OFF)
            }
         } else notifyObserver(coroutineScope, RefreshStateEnum.ALREADY_EXPIRED)
    }

    /**
     * Cancela cualquier temporizador activo.
     */
    override fun cancelRefreshTimer() {
        // Clearing the key makes any later emission carry an empty key.
        refreshKey = ""
        timerWrapper.cancel()
     }

    /**
     * Emite un RefreshState con la clave actual y el estado indicado.
     *
     * @param rse Estado de refresco a emitir.
     */
    private fun notifyObserver(
        scope: CoroutineScope,
        rse: RefreshStateEnum,
    ) {
        // refreshKey is read before the coroutine is launched, so a later cancel or restart does
        // not change the emitted key.
        val key = refreshKey
        scope.launch {
            refreshStates.emit(
                RefreshState(
                    refreshKey = key,
                    refreshStateEnum = rse,
                ),
            )
        }
    }
}
