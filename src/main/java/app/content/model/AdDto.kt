/*
 * Models an ad by its mobile and tablet size lists, with its typology fixed to AD.
 */
package app.content.model

import app.download.DownloadSource
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

data class AdDto (val mobileSizes: List<String>, val tabletSizes: List<String>)
    : ContentDto() {
    /**
     * Null rather than empty: an ad offers nothing to download.
     */
    override val listOfDownloadable: List<DownloadSource>?
        get() = null
    override val typology =
        TypologyEnum.AD
    override var parentAlias: String? = null
}
