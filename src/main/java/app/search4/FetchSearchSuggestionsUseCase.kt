package app.search4

import app.auth.session.SessionStore
import app.search3.FamilyPageSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import progression.BaseEntityProgressionUseCase
import qub.progression.ProgressionApi
import search3.PageFetcher

class FetchSearchSuggestionsUseCase(
	private val searchSuggestionsProvider : PageFetcher,
	progressionUseCase: ProgressionApi,
	private val authenticationService: SessionStore
) : BaseEntityProgressionUseCase(progressionUseCase), FamilyPageSource {

	override suspend fun fetchFamilyPage(familyTypeEnum: FamilyTypeEnum): CommonResult<PageDto> {
		// Passes true when the user is not logged in, and false once logged in.
		val result = searchSuggestionsProvider.fetchPage(familyTypeEnum, authenticationService.isLoggedIn().not())
		// Progression runs only when data is present; the result is returned unchanged either way (no result at all as NONE).
		result?.data?.let { process(it) }
		return result ?: CommonResult.create()
	}

}
