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

/**
 * Builds the more menu for an AudioShowDto. parentDto and isLite are not read.
 */
class TelraFenMoreMenuUiFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider
): MoreMenuUiFactory {

    companion object

    private suspend fun createTelraFenLibraryMenuItem(telraFenDto: AudioShowDto): MoreMenuItem? {
        val isLibraryEnabled = featureFlagService.isFeatureEnabled(LibraryFeature(telraFenDto.typology))
        val isLiked = getStateFavoriteUseCase.isInLibrary(telraFenDto)

        return createLibraryItem(
            isLibraryEnabled = isLibraryEnabled,
            isInLibrary = isLiked,
            moreMenuCommandFactory = moreMenuCommandFactory
        )
    }

    private fun createShareMenuItem(telraFenDto: AudioShowDto): MoreMenuItem? {
        val isSharable = telraFenDto.isSharable
        val isReportVisible = false
        return createShareItem(isSharable, isReportVisible, moreMenuCommandFactory)
    }

    /**
     * Library comes first, then share, and null items are skipped. The favourite state is read on
     * each collection, and a single list is emitted, empty if both items are null.
     */
    private fun createMenuItemList(telraFenDto: AudioShowDto): Flow<List<MoreMenuItem>> = flow {
        val list = mutableListOf<MoreMenuItem>()
        createTelraFenLibraryMenuItem(telraFenDto)?.apply { list.add(this) }
        createShareMenuItem(telraFenDto)?.apply { list.add(this) }
        emit(list)
    }

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        val telraFen = contentDto
        // Other content types throw when getMenuItems is called, not when the flow is collected.
        if(telraFen !is AudioShowDto) throw Exception("The content must be an AudioShowDto")
        return createMenuItemList(telraFen)
    }
}
