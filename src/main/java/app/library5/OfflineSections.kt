package app.library5

import app.content.model.ContentInfo

/**
 * The library sections offered while offline.
 */
interface OfflineSections {
    val sections: List<ContentInfo>
}
