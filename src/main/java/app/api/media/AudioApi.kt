/*
 * Suspending contract for listing, adding and removing audio entries and checking download state
 * per container.
 */
package app.api.media

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto

interface AudioApi {

    suspend fun getAudios(): CommonResult<List<AudioDto>>

    suspend fun addAudio(audioDto: AudioDto)

    suspend fun removeAudio(audioDto: AudioDto)

    suspend fun isDownloaded(downloadableId: String, containerId: String): Boolean
}
