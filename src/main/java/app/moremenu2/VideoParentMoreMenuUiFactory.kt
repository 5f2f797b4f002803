/*
 * Builds the more-menu items for a video parent as a one-shot flow. getMenuItems checks the
 * content type eagerly. Then, on each collection, the flow reads the library feature flag and the
 * favourite state again and emits one list: the library item first, then the share item. parentDto
 * and isLite are not read.
 */
package app.moremenu2

import app.feature.LibraryFeature
import app.moremenu.command.CommandProvider
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import features.FeatureChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.GetStateFavoriteUseCase

/**
 * The more-menu of a video parent (a show or series), as the video's: the library item when the
 * typology offers the library, then share.
 */
class VideoParentMoreMenuUiFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider,
) : MoreMenuUiFactory {

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ): Flow<List<MoreMenuItem>> {
        // Other content types throw as soon as getMenuItems is called, not when the flow is
        // collected. The check also smart-casts contentDto for use inside the flow.
        if (contentDto !is VideoParentDto) throw Exception("The content must be a VideoParentDto")
        return flow {
            // listOfNotNull drops whichever factory returns null, so the list can be empty. The
            // report flag given to createShareItem is always false.
            emit(
                listOfNotNull(
                    createLibraryItem(
                        featureFlagService.isFeatureEnabled(LibraryFeature(contentDto.typology)),
                        getStateFavoriteUseCase.isInLibrary(contentDto),
                        moreMenuCommandFactory,
                    ),
                    createShareItem(contentDto.isSharable, false, moreMenuCommandFactory),
                )
            )
        }
    }
}
