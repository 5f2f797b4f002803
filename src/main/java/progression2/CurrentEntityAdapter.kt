package progression2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import app.progression.api.ProgressionApi
import usecase.CurrentEntityUseCase

/**
 * Adaptador que expone la API de progresión a través de la interfaz
 * [CurrentEntityUseCase].
 *
 * Delega la llamada a [ProgressionApi] y devuelve el resultado intacto.
 *
 * @property progressionProvider Implementación de la API de progresión.
 */
internal class CurrentEntityAdapter(
    private val progressionProvider: ProgressionApi,
) : CurrentEntityUseCase {

    /**
     * Obtiene la entidad actual para un identificador padre.
     * @param parentId Identificador del padre
     * @return Resultado con los datos o un error
     */
    override suspend fun fetchCurrentEntity(parentId: String): CommonResult<CurrentEntityDto> =
        progressionProvider.getCurrentEntity(parentId)
}
