/*
 * Builds the more-menu entries for a story: a library entry for the story, a library entry for the
 * feed it came from, and a share entry. getMenuItems checks the type when it is called and returns
 * a cold flow. The feature checks and library lookups run only when that flow is collected, and it
 * then emits a single list. Any entry whose builder returns null is dropped, so the list holds
 * zero to three items in that fixed order.
 */
package app.moremenu2

import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import app.content.model.toFeedDto
import app.feature.LibraryFeature
import app.moremenu.command.CommandProvider
import app.moremenu.createLibraryItem
import app.moremenu.createShareItem
import app.moremenu.createSourceLibraryItem
import features.FeatureChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.GetStateFavoriteUseCase
import annotations.Keep2

@Keep2
class StoryMoreMenuUiFactory(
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
        // The check runs before the flow is built, so a non-story content throws at call time
        // rather than during collection. parentDto and isLite are ignored.
        if (contentDto !is StoryDto) throw Exception("The content must be an StoryDto")
        return createMenuItemList(contentDto)
    }

    private fun createMenuItemList(story: StoryDto): Flow<List<MoreMenuItem>> = flow {
        val list = ArrayList<MoreMenuItem>()
        // This order fixes the menu order: story library, source library, then share.
        createStoryLibraryMenuItem(story)?.let { list.add(it) }
        createSourceLibraryMenuItem(story)?.let { list.add(it) }
        createShareMenuItem(story)?.let { list.add(it) }
        emit(list)
    }

    private fun createShareMenuItem(storyDto: StoryDto) =
        createShareItem(storyDto.isSharable, false, moreMenuCommandFactory)

    private suspend fun createSourceLibraryMenuItem(
        storyDto: StoryDto
    ): MoreMenuItem? {
        // A story without a source reference gets no source entry. Otherwise the reference is
        // converted to a feed, whose own typology and library state drive this entry.
        val sourceDto = storyDto.sourceReference?.toFeedDto() ?: return null
        val isFeatureAvailable = featureFlagService.isFeatureEnabled(
            LibraryFeature(
                sourceDto.typology
            )
        )
        // The library state is looked up even when the feature is disabled, and
        // createSourceLibraryItem receives both values.
        return createSourceLibraryItem(
            isFeatureAvailable,
            getStateFavoriteUseCase.isInLibrary(sourceDto),
            moreMenuCommandFactory,
        )
    }

    private suspend fun createStoryLibraryMenuItem(
        storyDto: StoryDto
    ): MoreMenuItem? {
        // This entry is gated on the story's own typology, while the source entry is gated on the
        // feed's typology.
        val isFeatureAvailable = featureFlagService.isFeatureEnabled(
            LibraryFeature(
                storyDto.typology
            )
        )
        return createLibraryItem(
            isFeatureAvailable,
            getStateFavoriteUseCase.isInLibrary(storyDto),
            moreMenuCommandFactory,
        )
    }
}
