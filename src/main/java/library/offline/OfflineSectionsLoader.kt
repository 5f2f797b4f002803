/*
 * Declares a ResourceLoader over ContentInfo lists that holds a FetchOfflineSectionsUseCase and
 * adds no members of its own.
 */
package library.offline

import app.content.model.ContentInfo
import app.library5.FetchOfflineSectionsUseCase
import loader.ResourceLoader

class OfflineSectionsLoader(
    private val fetchLibraryOfflineSectionsUseCase: FetchOfflineSectionsUseCase
) : ResourceLoader<List<ContentInfo>>() {
}
