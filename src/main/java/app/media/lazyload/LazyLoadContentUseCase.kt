/*
 * Replaces lazily loaded content lists with their fetched details and drops those whose fetch
 * fails. loadLazyContent drives the work: getLazyLoadedContentList starts one async getLazyContent
 * per item in the caller's scope and awaits them all. Each failed item is added to the shared
 * contentToRemove list, and those items are removed from the result afterwards.
 */
package app.media.lazyload

import app.auth.session.SessionStore
import app.content.model.ExtraData
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentListDto
import content.LazyContentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import usecase.GetEntityDetailsWithProgressionUseCase

class LazyLoadContentUseCase(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val authenticationService: SessionStore,
) : LazyContentLoader {
    override suspend fun loadLazyContent(
        contentToLazyLoad: List<ContentListDto>?,
        coroutineScope: CoroutineScope,
    ): MutableList<ContentListDto>? {
        // This list is only complete after awaitAll returns, so removeAll must run after it.
        var contentToRemove = mutableListOf<ContentListDto>()
        val lazyContent = getLazyLoadedContentList(contentToLazyLoad, contentToRemove, coroutineScope)?.toMutableList()
        // The removal finds failed items because getLazyContent returns the same instances it
        // queued; a null input gives null.
        lazyContent?.removeAll(contentToRemove)
        return lazyContent
    }

    private suspend fun fetchContentDetails(contentListDto: ContentListDto): CommonResult<ContentListDto>? {
        return getEntityDetailsWithProgressionUseCase.execute<ContentListDto>(
            contentListDto.slug
        )
    }

    private suspend fun getLazyContent(
        contentList: ContentListDto,
        contentToRemove: MutableList<ContentListDto>,
    ): ContentListDto {
        // Only items marked lazy-load are fetched, and only when no one is logged in; every other
        // item passes through unchanged.
        val shouldLoadContent = contentList.isLazyLoad && !authenticationService.isLoggedIn()

        if (!shouldLoadContent) {
            return contentList
        }

        val result = fetchContentDetails(contentList)
        val contentData = result?.data ?: contentList

        // On success the fetched list takes the original's place and gets its extraData; a null
        // result or any other status keeps the original but queues it for removal.
        if (result?.status == Status.SUCCESS) {
            applyExtraData(contentData, contentList.extraData)
            return contentData
        } else {
            contentToRemove.add(contentList)
        }

        return contentList
    }

    private suspend fun getLazyLoadedContentList(
        contentList: List<ContentListDto>?,
        contentToRemove: MutableList<ContentListDto>,
        coroutineScope: CoroutineScope,
    ): List<ContentListDto>? {
        // awaitAll keeps input order, and if any fetch throws, the exception is rethrown.
        return contentList?.map { coroutineScope.async { getLazyContent(it, contentToRemove) } }?.awaitAll()
    }

    /**
     * The same ExtraData instance, possibly null, is set on every content of the list.
     */
    private fun applyExtraData(dto: ContentListDto, extraData: ExtraData?) {
        dto.contents.forEach {
            it.extraData = extraData
        }
    }
}
