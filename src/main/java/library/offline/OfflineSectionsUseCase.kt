/*
 * Implements FetchOfflineSectionsUseCase over an AudioApi, keeping a private mutable ContentInfo
 * list and a coroutine Mutex for each instance.
 */
package library.offline

import app.api.media.AudioApi
import app.content.model.ContentInfo
import app.library5.FetchOfflineSectionsUseCase
import kotlinx.coroutines.sync.Mutex

class OfflineSectionsUseCase(
    private val localLibraryProvider: AudioApi
) : FetchOfflineSectionsUseCase {

    private val sections = mutableListOf<ContentInfo>()

    private val mutex = Mutex()
}
