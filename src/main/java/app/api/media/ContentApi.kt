/*
 * Suspending contract for updating content; the parameter is nullable, so callers may pass null.
 */
package app.api.media

import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentApi {

    suspend fun updateContent(contentDto: ContentDto?)
}
