/*
 * Searches channels, videos, video shows and stories through the shared content search, passing
 * the app's owner through ownerValue so that ALL sends no owner value.
 */
package app.search4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.AppHelper
import app.search3.ContentListSearch
import search3.ContentSearch
import search3.TypologySubTypology

class ChannelVideoShowSearch(
	private val qubSearchProvider: ContentSearch,
	private val appHelper: AppHelper
) : ContentListSearch {

	override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {
		// A null provider result becomes a failure result, so callers never receive null.
		return qubSearchProvider.search(
			listOf(TypologySubTypology(TypologyEnum.CHANNEL.value),
				TypologySubTypology(TypologyEnum.VIDEO.value),
				TypologySubTypology(TypologyEnum.VIDEO_SHOW.value),
				TypologySubTypology(TypologyEnum.STORY.value)),
			searchCriteria,
			5,
        owner = ownerValue(appHelper.owner)) ?: CommonResult.failure()
    }

}
