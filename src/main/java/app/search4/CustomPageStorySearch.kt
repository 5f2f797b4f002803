/*
 * Searches custom pages and stories through the content search, with the app's owner passed
 * through ownerValue.
 */
package app.search4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.AppHelper
import app.search3.ContentListSearch
import search3.ContentSearch
import search3.TypologySubTypology

class CustomPageStorySearch(
private val qubSearchProvider: ContentSearch,
	private val appHelper: AppHelper
) : ContentListSearch {

	override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {
		// Passes 100 in the third position, where the sibling searches pass 5; a null provider
		// result becomes a failure result.
		return qubSearchProvider.search(
			listOf(TypologySubTypology(TypologyEnum.CUSTOM_PAGE.value),
				TypologySubTypology(TypologyEnum.STORY.value)),
			searchCriteria,
			100,
        owner = ownerValue(appHelper.owner)) ?: CommonResult.failure()
    }

}
