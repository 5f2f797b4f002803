/*
 * Works out download states for content by asking the download manager about each downloadable
 * source and, when an AudioApi is given, the local library. execute builds the per-source map,
 * getDownloadStates feeds it the content's listOfDownloadable, and getGlobalDownloadState folds
 * that map into one state. isDownloaded then checks that state against DOWNLOADED.
 */
package app.download.state

import app.api.media.AudioApi
import app.download.DownloadSource
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadManager2
import usecase.DownloadStateSource

class DownloadStateUseCase(private val downloadService: DownloadManager2, private val localLibraryProvider: AudioApi?) : DownloadStateSource {
    // DOWNLOADED only when every file is downloaded; otherwise DOWNLOADING, then PENDING, then NONE
    override suspend fun getGlobalDownloadState(contentDto: ContentDto): DownloadState {
        // An empty map falls through to DOWNLOADED. Only the first non-DOWNLOADED value leads to a
        // return, but contains scans all values, so [DOWNLOADED, NONE, PENDING] yields PENDING.
        getDownloadStates(contentDto).values.run {
            if(isNotEmpty()) {
                for(it in this) {
                    if(it == DownloadState.DOWNLOADED) continue
                    if(contains(DownloadState.DOWNLOADING)) return DownloadState.DOWNLOADING
                    if(contains(DownloadState.PENDING)) return DownloadState.PENDING
                    return DownloadState.NONE
                }
            }
        }
        return DownloadState.DOWNLOADED
    }

    suspend fun getDownloadStates(contentDto: ContentDto): Map<DownloadSource, DownloadState> = execute(contentDto.listOfDownloadable)

    override suspend fun execute(downloadables: List<DownloadSource>?): Map<DownloadSource, DownloadState> {
        val result = HashMap<DownloadSource, DownloadState>()
        // A null list gives an empty map, which getGlobalDownloadState reports as DOWNLOADED.
        if(downloadables == null) return result
        // With no localLibraryProvider, isDownloaded is false, so only the download service's
        // state is used.
        downloadables.forEach { downloadable ->
            val isDownloaded =  localLibraryProvider?.isDownloaded(downloadable.downloadId,downloadable.downloadContainerId) ?: false
            // a file already in the local library counts as downloaded when the download service knows nothing of it
            if(isDownloaded && downloadService.getDownloadState(downloadable) == DownloadState.NONE) result[downloadable] = DownloadState.DOWNLOADED
            else
                result[downloadable] = downloadService.getDownloadState(downloadable)
        }

        return result
    }
    override suspend fun isDownloaded(contentDto: ContentDto): Boolean = getGlobalDownloadState(contentDto) == DownloadState.DOWNLOADED

}
