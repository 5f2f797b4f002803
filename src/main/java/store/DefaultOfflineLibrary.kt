package store

import app.media.api.ContentFavoriteService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow
import offline.library.OfflineLibrary

/**
 * The library as the favorites service keeps it, mirrored in the store: an add or a removal is
 * LOADING while it runs, then ADDED/DELETED, or ADDED_FAILED/DELETED_FAILED when the service does
 * not confirm it; fetched states and a refreshed library list update the store too.
 */
class DefaultOfflineLibrary(
    private val favoriteRepository: ContentFavoriteService,
    private val libraryRepository: LibraryStore
) : OfflineLibrary {
    private fun CommonResult<Boolean>.confirmed() = status == Status.SUCCESS && data == true

    override suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        libraryRepository.update(contentDto, LibraryState.LOADING)
        val result = favoriteRepository.addFavorite(contentDto)
        libraryRepository.update(contentDto, if (result.confirmed()) LibraryState.ADDED else LibraryState.ADDED_FAILED)
        return result
    }

    override suspend fun removeFromLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        libraryRepository.update(contentDto, LibraryState.LOADING)
        val result = favoriteRepository.removeFavorite(contentDto)
        libraryRepository.update(contentDto, if (result.confirmed()) LibraryState.DELETED else LibraryState.DELETED_FAILED)
        return result
    }

    override suspend fun updateLibrary(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>> {
        val result = favoriteRepository.getFavoriteStates(contentList)
        result.data?.forEach { (contentDto, inLibrary) ->
            libraryRepository.update(contentDto, if (inLibrary) LibraryState.ADDED else LibraryState.DELETED)
        }
        return result
    }

    /** The contents of a freshly fetched library list are all in the library. */
    override fun refreshLibrary(contents: List<ContentDto>?) {
        contents?.forEach { libraryRepository.update(it, LibraryState.ADDED) }
    }

    override fun observeLibrary(): Flow<Pair<ContentDto, LibraryState>> = libraryRepository.observe()
}
