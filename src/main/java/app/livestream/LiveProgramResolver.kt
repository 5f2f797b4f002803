/*
 * Declares how live programs are resolved for video streams in a given coroutine scope, and how
 * those streams are exposed as a shared flow.
 */
package app.livestream

import com.sydarix.qub.common.media.dto.VideoStreamDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface LiveProgramResolver {

	suspend fun resolveLivePrograms(
		coroutineScope: CoroutineScope,
		videoStreamDtoList: List<VideoStreamDto>,
		useCache: Boolean = true
	)

	fun getVideoStreams(): SharedFlow<VideoStreamDto>

}
