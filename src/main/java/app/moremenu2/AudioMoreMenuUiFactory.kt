/*
 * Builds the more-menu entries for one audio item, or for a radio block through its uncut audio,
 * and returns them as a cold Flow that emits a single list. getMenuItems chooses the path from the
 * content's runtime type. The list builder then calls each private helper in a fixed order. Each
 * helper reads feature flags, library or download state, the player queue or login state, then
 * passes these flags to a shared top-level item factory. Helpers that return null are left out,
 * and parentDto and isLite are not used.
 */
package app.moremenu2

import app.auth.session.SessionStore
import app.feature.DownloadFeature
import app.feature.LibraryFeature
import app.moremenu.command.CommandProvider
import app.moremenu.createAddNextItem
import app.moremenu.createAddToQueueItem
import app.moremenu.createDownloadItem
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import app.player.PlayerSharedViewModel
import usecase.DownloadStateSource
import usecase.GetStateFavoriteUseCase
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import features.FeatureChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AudioMoreMenuUiFactory(
    private val authenticationService: SessionStore,
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val moreMenuCommandFactory: CommandProvider,
    private val getFileDownloadStateUseCase: DownloadStateSource
): MoreMenuUiFactory {

    companion object

    /**
     * Reads the player queue when the flow is collected, then passes whether it is empty and the
     * item's streamable flag to the shared add-next helper, which may return null.
     */
    private fun createAddToQueueItem(audioDto: AudioDto): MoreMenuItem? {
        return createAddNextItem(
            isQueueEmpty = playerSharedViewModel.getQueue().isEmpty(),
            isStreamable = audioDto.streamable,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private fun createRemoveFromQueueItem(audioDto: AudioDto): MoreMenuItem? {
        // The named arguments make this call resolve to the imported three-parameter helper, not
        // to the private one-parameter method above, so its result depends only on queue emptiness
        // and streamability.
        return createAddToQueueItem(
            isQueueEmpty = playerSharedViewModel.getQueue().isEmpty(),
            isStreamable = audioDto.streamable,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    /**
     * Suspends for the library feature check on the audio's typology and for the in-library
     * lookup, then builds the library entry from both.
     */
    private suspend fun createAudioLibraryMenuItem(audioDto: AudioDto): MoreMenuItem? {
        val isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(audioDto.typology))
        val isAudioLiked = getStateFavoriteUseCase.isInLibrary(audioDto)

        return createLibraryItem(
            isLibraryEnabled = isLibraryEnabled,
            isInLibrary = isAudioLiked,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    /**
     * Suspends for the download feature flag and the global download state; hasContentToDownload
     * is always true for a single audio.
     */
    private suspend fun createDownloadMenuItem(audioDto: AudioDto): MoreMenuItem? {
        val isDownloadEnabled = featureFlagService.isFeatureEnabled(DownloadFeature(audioDto.typology))
        val isLoggedOut = !authenticationService.isLoggedIn()
        val downloadState = getFileDownloadStateUseCase.getGlobalDownloadState(audioDto)
        return createDownloadItem(
            isDownloadEnabled = isDownloadEnabled,
            hasDownloadRights = isLoggedOut,
            downloadState = downloadState,
            hasContentToDownload = true,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    /**
     * The block runs again on each collection, so states are read then and not when getMenuItems
     * is called. Entries are appended in the order library, share, add next, queue, download, and
     * an empty list is still emitted if every helper returns null.
     */
    private fun createMenuItemList(audioDto: AudioDto): Flow<List<MoreMenuItem>> = flow {
        val list = mutableListOf<MoreMenuItem>()
        createAudioLibraryMenuItem(audioDto)?.apply { list.add(this) }
        createShareMenuItem(audioDto)?.apply { list.add(this) }

        createAddToQueueItem(audioDto)?.apply { list.add(this) }
        createRemoveFromQueueItem(audioDto)?.apply { list.add(this) }
        createDownloadMenuItem(audioDto)?.apply { list.add(this) }

        emit(list)
    }

    private fun createRadioMenuItemList(radioBlockDto: RadioBlockDto): Flow<List<MoreMenuItem>> {
        // A radio block with no uncut audio throws here, when getMenuItems is called rather than
        // when the flow is collected.
        val audioDto = radioBlockDto.uncutAudio ?: throw Exception("The content must be an AudioDto")
        return createMenuItemList(audioDto)
    }

    private fun createShareMenuItem(audioDto: AudioDto): MoreMenuItem? {
        val isSharable = audioDto.isSharable
        // The report entry is always hidden for audio.
        val isReportVisible = false
        return createShareItem(isSharable, isReportVisible, moreMenuCommandFactory)
    }

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        // Dispatches on the runtime type. Any other ContentDto throws at once, before any flow
        // exists.
        return when(contentDto) {
            is AudioDto -> {
                createMenuItemList(contentDto)
            }
            is RadioBlockDto -> {
                createRadioMenuItemList(contentDto)
            }
            else -> throw Exception("The content must be an AudioDto")
        }
    }

}
