package toolbox.multicontent.base

import app.library.LibraryBase
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * The library see-all screen's view model: pages the library's contents of one owner and media
 * types.
 */
abstract class MultiContentBase :
    LibraryBase() {

    abstract fun fetchContent(
        owner: ContentOwnerEnum,
        mediaTypes: List<MediaTypeEnum>,
        shouldRefreshData: Boolean,
        shouldPersistData: Boolean,
    )
}
