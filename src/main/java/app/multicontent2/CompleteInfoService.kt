/*
 * Declares a service that builds fuller item UI states and emits them on a shared flow.
 */
package app.multicontent2

import app.cardstate.UiState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface CompleteInfoService {
    val state: SharedFlow<UiState2>
    fun start(scope: CoroutineScope)

    suspend fun loadItemState(itemUiState: UiState2)
}
