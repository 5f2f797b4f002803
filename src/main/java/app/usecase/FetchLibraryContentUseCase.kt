package app.usecase

import com.sydarix.qub.common.media.dto.ContentOwnerEnum

/**
 * What the library screen asks before it fetches the user's library: whose contents to fetch.
 * Every owner's, as the library's paging source also asks.
 */
class FetchLibraryContentUseCase {
    fun getOwner(): ContentOwnerEnum = ContentOwnerEnum.ALL
}
