/*
 * Supplies a slug's content to the shared multi-content paging base. Each request records the slug
 * as accessed in the browse state cache, then fetches the entity details with progression and
 * converts them into the paging result.
 */
package app.browse

import app.carousel.ContentListUiStateFactory
import app.multicontent2.BaseMultiContentPagingSource
import app.paging.SlugPagingSourceResult
import browse.BrowseStateCache
import com.sydarix.qub.common.media.dto.library.ContentDto
import usecase.GetEntityDetailsWithProgressionUseCase

/**
 * Paging source that loads the content of a slug
 */
open class ContentPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val browseStateService: BrowseStateCache,
    multiContentStateMapper: ContentListUiStateFactory
) : BaseMultiContentPagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        // Recording comes before the fetch, so the access is noted even when the use case call
        // afterwards throws.
        browseStateService.recordSlugAccess(slug)

        val useCaseResult =
            getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug = slug)

        // toContentResponse turns the use case result into the SlugPagingSourceResult this
        // override must return.
        return toContentResponse(useCaseResult)
    }
}
