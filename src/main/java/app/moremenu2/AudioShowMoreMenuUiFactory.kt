/*
 * Builds the more-menu for an audio show as a cold Flow. When collected, it checks the library
 * feature flag and the library state, then the share flag, and emits one list of the entries the
 * shared helpers return as non-null. Only AudioShowDto is accepted, and parentDto and isLite are
 * ignored.
 */
package app.moremenu2

import app.feature.LibraryFeature
import app.moremenu.command.CommandProvider
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import usecase.GetStateFavoriteUseCase
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import features.FeatureChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AudioShowMoreMenuUiFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider
): MoreMenuUiFactory {

    companion object

    /**
     * Both checks suspend; the library feature is looked up for the show's typology.
     */
    private suspend fun createAudioShowLibraryMenuItem(audioShowDto: AudioShowDto): MoreMenuItem? {
        val isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(audioShowDto.typology))
        val isLiked = getStateFavoriteUseCase.isInLibrary(audioShowDto)

        return createLibraryItem(
            isLibraryEnabled = isLibraryEnabled,
            isInLibrary = isLiked,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private fun createShareMenuItem(audioShowDto: AudioShowDto): MoreMenuItem? {
        val isSharable = audioShowDto.isSharable
        // The report entry is always hidden for audio shows.
        val isReportVisible = false
        return createShareItem(isSharable, isReportVisible, moreMenuCommandFactory)
    }

    /**
     * The library entry comes before share. The list is empty if both helpers return null, and
     * every collection repeats the lookups.
     */
    private fun createMenuItemList(audioShowDto: AudioShowDto): Flow<List<MoreMenuItem>> = flow {
        val list = mutableListOf<MoreMenuItem>()
        createAudioShowLibraryMenuItem(audioShowDto)?.apply { list.add(this) }
        createShareMenuItem(audioShowDto)?.apply { list.add(this) }
        emit(list)
    }

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        val audioShow = contentDto
        // The type check runs during the call itself, so wrong content throws before any flow is
        // returned.
        if(audioShow !is AudioShowDto) throw Exception("The content must be an AudioShowDto")
        return createMenuItemList(audioShow)
    }
}
