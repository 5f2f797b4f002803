package usecase

import com.sydarix.qub.common.media.dto.library.ContentDto

/** Removes a content's download: the running download, its files and its local library entry. */
interface RemoveDownloadUseCase {
    suspend fun execute(contentDto: ContentDto)
}
