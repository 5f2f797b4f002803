/*
 * Handles a content update by removing audio items from the local library provider; other content
 * types are ignored, and so is a null provider.
 */
package app.library.download

import app.api.media.AudioApi
import app.api.media.ContentApi
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto

class AudioDownloader(private val localLibraryProvider: AudioApi?) : ContentApi {
    override suspend fun updateContent(contentDto: ContentDto?) {
        if(contentDto is AudioDto)
            localLibraryProvider?.removeAudio(contentDto)
    }
}
