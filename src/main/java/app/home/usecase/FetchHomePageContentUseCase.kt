/*
 * Loads a home page for a family, device and page type, then fills in progression for its
 * contents. Families in the listed set go to the optional page provider, which is told whether the
 * session is logged out. Any other family returns an empty result at once.
 */
package app.home.usecase

import app.auth.session.SessionStore
import app.progression.updateProgressions
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import qub.progression.ProgressionApi

class FetchHomePageContentUseCase(
    private val homePageProvider: HomePageProvider?,
    private val progressionUseCase: ProgressionApi,
    private val authenticationService: SessionStore
) : HomePageContentUseCase {

    override suspend fun execute(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum
    ): CommonResult<PageDto> {
        // With a null homePageProvider, pageDto is null, so the progression step is skipped and
        // the method ends with CommonResult.create().
        val pageDto = when (familyTypeEnum) {
            FamilyTypeEnum.UNIVERSEL,
            FamilyTypeEnum.MUSIQUE,
            FamilyTypeEnum.INFO,
            FamilyTypeEnum.LIVRE,
            FamilyTypeEnum.TVAPLUS,
            FamilyTypeEnum.RADIO,
            FamilyTypeEnum.VIDEO,
            FamilyTypeEnum.VRAI-> {
                homePageProvider?.fetchHomePageContent(
                    familyTypeEnum,
                    deviceTypeEnum,
                    pageTypeEnum,
                    authenticationService.isLoggedIn().not()
                )
            }
            else -> {
                // This early return leaves execute, so unlisted families never reach the
                // progression update.
                return CommonResult.create()
            }
        }

        // Progressions are requested for every content across all lists and set on the contents;
        // the page is returned as fetched.
        pageDto?.data?.let {
            val contents = it.listOfContentList.flatMap { it.contents }
            updateProgressions(progressionUseCase, contents)
        }

        // A fetched result is returned even when its data is null; only a null pageDto falls back
        // to CommonResult.create().
        return pageDto ?: CommonResult.create()
    }
}
