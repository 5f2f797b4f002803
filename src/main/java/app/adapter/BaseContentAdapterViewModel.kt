/*
 * Relays states from a CompleteInfoService into a shared flow that carousel adapters collect.
 * bindLifecycleOwner has to run first: it stores the owner's lifecycleScope and starts collecting
 * the service's state, re-emitting each value through uiStateFlow. getCompleteInfo then starts the
 * service in that same scope and launches a load for the given state. Until a scope is bound, both
 * calls do nothing, because attachedScope is null.
 */
package app.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import annotations.Keep2
import app.cardstate.UiState2
import app.multicontent2.CompleteInfoService
import com.sydarix.qub.toolbox.ConfigStyleProvider
import app.config2.AppConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ui.style.StyleProvider

@Keep2
abstract class BaseContentAdapterViewModel(
    configService: AppConfigSource,
    contentStyleService: StyleProvider,
    private val getCompleteInfoService: CompleteInfoService,

    ) : ConfigStyleProvider(configService, contentStyleService) {

    /**
     * With no replay or buffer, a state emitted while nobody collects is dropped, and emit waits
     * until every active collector has received it.
     */
    private val uiStateFlow = MutableSharedFlow<UiState2>()

    // Emit new UI states
    private suspend fun emitUiState(multiContentUiState: UiState2) {
        uiStateFlow.emit(multiContentUiState)
    }

    private var attachedScope: CoroutineScope? = null

    // Observe CompleteInfoService states
    private fun observeCompleteInfoService() {
        attachedScope?.launch {
            getCompleteInfoService
                .state
                .collect { completeInfoState ->
                    emitUiState(completeInfoState)
                }
        }
    }


    // Start fetching complete info
    fun getCompleteInfo(multiContentUiState: UiState2) {
        attachedScope?.run {
            getCompleteInfoService.start(this)
            launch {
                getCompleteInfoService.loadItemState(
                    multiContentUiState
                )
            }
        }
    }

    // Expose UI states as a shared flow
    fun getUiStates(): SharedFlow<UiState2> = uiStateFlow.asSharedFlow()

    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Only the first owner's scope is kept, and later owners do not replace it.
        if (attachedScope == null) {
            attachedScope = lifecycleOwner.lifecycleScope
        }
        observeCompleteInfoService()

    }
}
