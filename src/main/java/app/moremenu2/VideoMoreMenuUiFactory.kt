/*
 * Builds the more-menu entries for a video: a library entry followed by a share entry.
 * getMenuItems rejects any content that is not a VideoDto at call time. It then returns a cold
 * flow that runs the feature check and library lookup on each collection and emits one list of at
 * most two items.
 */
package app.moremenu2

import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import app.feature.LibraryFeature
import app.moremenu.command.CommandProvider
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import features.FeatureChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.GetStateFavoriteUseCase
import annotations.Keep2

@Keep2
class VideoMoreMenuUiFactory(
    private val featureFlagService: FeatureChecker,
    private val getStateFavoriteUseCase: GetStateFavoriteUseCase,
    private val moreMenuCommandFactory: CommandProvider,
) :
    MoreMenuUiFactory {
    companion object {}

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean,
    ): Flow<List<MoreMenuItem>> {
        // Thrown eagerly, before the flow exists. parentDto and isLite are not used for videos.
        if (contentDto !is VideoDto) throw Exception("The content must be an VideoDto")
        return createMenuItemList(contentDto)
    }

    private fun createMenuItemList(video: VideoDto): Flow<List<MoreMenuItem>> = flow {
        val list = ArrayList<MoreMenuItem>()
        // A null result from either builder is skipped, so the emitted list can be empty.
        createVideoLibraryMenuItem(video)?.let { list.add(it) }
        createShareMenuItem(video)?.let { list.add(it) }
        emit(list)
    }

    private fun createShareMenuItem(videoDto: VideoDto) =
        createShareItem(videoDto.isSharable, false, moreMenuCommandFactory)

    private suspend fun createVideoLibraryMenuItem(
        videoDto: VideoDto
    ): MoreMenuItem? {
        // The library feature is looked up by the video's typology.
        val isFeatureAvailable = featureFlagService.isFeatureEnabled(
            LibraryFeature(
                videoDto.typology
            )
        )
        // The library state is fetched whether or not the feature is enabled, and
        // createLibraryItem decides from both values.
        return createLibraryItem(
            isFeatureAvailable,
            getStateFavoriteUseCase.isInLibrary(videoDto),
            moreMenuCommandFactory,
        )
    }
}
