/*
 * Supplies library content lists either from on-device audio alone or through a remote-first data
 * source. getContents reads the DOWNLOADS_ONLY preference to choose between them. The remote fetch
 * normalizes media types, queries the remote API, stores the response in the offline library cache
 * and returns it. The local fetch reuses fetchLocalContent, and RemoteFirstDataSource.apply drives
 * both fetches.
 */
package app.library6

import app.api.media.AudioApi
import app.library4.LibraryApi
import app.media.api.ContentListSource
import app.network4.RemoteFirstDataSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import offline.library.OfflineLibrary
import preferences.PreferencesStore

/**
 * Repository class for LibraryApi.
 *
 */
class LibraryRepository(
    private val remoteLibraryProvider: LibraryApi,
    private val localLibraryProvider: AudioApi?,
    private val propertiesService: PreferencesStore,
    private val libraryDataCache: OfflineLibrary,
) : ContentListSource {
    /**
     * Only PODCAST_EPISODE requests add anything, namely the audios from localLibraryProvider.
     * Other types, a null provider or null media types yield an empty success, and a type listed
     * twice adds the audios twice.
     */
    private suspend fun fetchLocalContent(mediaTypeEnums: List<MediaTypeEnum>?): CommonResult<List<ContentDto>> {
        val content: MutableList<ContentDto> = mutableListOf()
        if (mediaTypeEnums == null) return CommonResult.success(content)
        mediaTypeEnums.forEach { type: MediaTypeEnum ->
            when (type) {
                MediaTypeEnum.PODCAST_EPISODE -> content.addAll(localLibraryProvider?.getAudios()?.data ?: emptyList())
                else -> Unit
            }
        }
        return CommonResult.success(content)
    }

    private suspend fun fetchRemoteFirstContent(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int
    ): CommonResult<List<ContentDto>> {
        return object : RemoteFirstDataSource<Void, List<ContentDto>>() {
            override suspend fun fetchRemote(input: Void?): CommonResult<List<ContentDto>> {
                val normalizedMediaTypes = normalizeMediaTypes(mediaTypeEnums)
                // The arguments go maxItems first, then offset, which is the reverse of this
                // method's own parameter order.
                val remoteResponse = remoteLibraryProvider.getContents(
                    owner,
                    normalizedMediaTypes,
                    maxItems,
                    offset
                )
                // The cache is refreshed with the response data before that response is returned.
                libraryDataCache.refreshLibrary(remoteResponse.data)
                return remoteResponse
            }

            override suspend fun fetchLocal(input: Void?): CommonResult<List<ContentDto>> {
                // This uses the raw media types rather than the normalized ones, so EPISODE never
                // expands to VIDEO here.
                return fetchLocalContent(mediaTypeEnums)
            }
        }.apply()
    }

    /**
     * For example, null or [] gives [], [EPISODE, EPISODE] gives [EPISODE, VIDEO], and [EPISODE,
     * VIDEO] is returned unchanged.
     */
    private fun normalizeMediaTypes(mediaTypeEnums: List<MediaTypeEnum>?): List<MediaTypeEnum> {
        if (mediaTypeEnums.isNullOrEmpty()) return emptyList()
        // A request for episodes only also asks for videos
        if (mediaTypeEnums.all { type -> type == MediaTypeEnum.EPISODE }) {
            return listOf(MediaTypeEnum.EPISODE, MediaTypeEnum.VIDEO)
        }
        return mediaTypeEnums
    }

    override suspend fun getContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        offset: Int,
        maxItems: Int
    ): CommonResult<List<ContentDto>> {
        // The preference defaults to false, so the remote-first path is taken unless the
        // preference is set.
        return if (propertiesService.getBoolean("DOWNLOADS_ONLY", false)) {
            this@LibraryRepository.fetchLocalContent(mediaTypeEnums)
        } else {
            this@LibraryRepository.fetchRemoteFirstContent(
                owner,
                mediaTypeEnums,
                offset,
                maxItems
            )
        }
    }
}
