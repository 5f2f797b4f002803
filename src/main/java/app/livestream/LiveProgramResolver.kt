package app.livestream

import com.sydarix.qub.common.media.dto.VideoStreamDto
import app.coroutine.n0_2
import iz.b0_2

interface LiveProgramResolver {

	/**
	 * Resolves live programs for the given streams; useCache defaults to true.
	 */
	suspend fun resolveLivePrograms(
		coroutineScope: n0_2,
		videoStreamDtoList: List<VideoStreamDto>,
		useCache: Boolean = true
	)

	fun getVideoStreams(): b0_2<VideoStreamDto>

}
