package progression2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.ProgressionDto
import app.progression.api.ProgressionApi
import qub.progression.ProgressionApi as ProgressionUseCase

/**
 * Caso de uso que obtiene el progreso de uno o varios contenidos.
 *
 * Delegando a [progressionProvider], divide los identificadores en lotes no
 * mayores a [MAX_ITEMS_PER_REQUEST], solicita el progreso de cada lote por
 * separado y combina las respuestas en una sola lista.
 */

class GetProgressionUseCase(
    private val progressionProvider: ProgressionApi,
) : ProgressionUseCase {

    /**
     * Obtiene el progreso de un contenido.
     * @param contentId Identificador del contenido
     * @return Resultado con los datos o un error
     */
    override suspend fun getProgression(contentId: String): CommonResult<ProgressionDto> =
        progressionProvider.getProgression(contentId)

    /**
     * Obtiene el progreso de múltiples contenidos.
     * @param contentIds Lista de IDs de contenido
     * @return Resultado con la lista combinada o un error; null si no hay IDs
     */
    override suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>>? {
        var acc: CommonResult<List<ProgressionDto>>? = null
        // Example: 45 ids become chunks of 20, 20 and 5, so three requests; an empty list sends
        // none and returns null.
        contentIds.chunked(MAX_ITEMS_PER_REQUEST).forEach { chunk ->
            val res = progressionProvider.getProgressions(chunk)
            // The first response is the accumulator; later lists are appended into its data in
            // place, only when both are ArrayList.
            acc = acc?.run {
                if (data is ArrayList<*> && res.data is ArrayList<ProgressionDto>) {
                    (data as ArrayList<ProgressionDto>).addAll(res.data)
                }
                this
            } ?: res
        }
        return acc
    }

    private companion object {
        /**
         * Upper bound on ids sent in one getProgressions call.
         */
        const val MAX_ITEMS_PER_REQUEST = 20
    }
}
