package player

import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import usecase.GetEntityDetailsUseCase

/**
 * Resolves reference entities: cards and lists that a screen holds by id only are fetched whole,
 * and each content fetched is published on the resolution flow. An id that fails to load
 * publishes nothing.
 */
class PlayerController(private val getEntityDetailsUseCase: GetEntityDetailsUseCase) {

    private val resolutionFlow = MutableSharedFlow<ContentDto>()

    fun getResolutionFlow(): SharedFlow<ContentDto> = resolutionFlow.asSharedFlow()

    suspend fun requestResolution(ids: List<String>) {
        for (id in ids) {
            getEntityDetailsUseCase.getEntityDetails<ContentDto>(EntityDetailsParams(idPfu = id))?.data?.let {
                resolutionFlow.emit(it)
            }
        }
    }
}
