/*
 * Picks the more-menu factory that matches a content item's typology and returns that factory's
 * flow unchanged. Six typologies each map to their own injected factory. Any other typology is
 * logged and gets a flow that emits one empty list, so this router itself returns a flow rather
 * than throwing. contentDto, parentDto and isLite are forwarded exactly as received, and the
 * chosen delegate decides whether to use them.
 */
package app.moremenu2

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger2
import annotations.Keep2

@Keep2
class ContentMoreMenuUiFactory(
    private val audioMoreMenuUiFactory: AudioMoreMenuUiFactory,
    private val audioShowMoreMenuUiFactory: AudioShowMoreMenuUiFactory,
    private val videoMoreMenuUiFactory: VideoMoreMenuUiFactory,
    private val videoParentMoreMenuUiFactory: VideoParentMoreMenuUiFactory,
    private val storyMoreMenuUiFactory: StoryMoreMenuUiFactory,
    private val customPageMoreMenuUiFactory: CustomPageMoreMenuUiFactory,
    private val loggerService: Logger2
) : MoreMenuUiFactory {

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> =
        when (contentDto.typology) {
            // Each branch passes all three arguments straight through, so any type check, such as
            // the story and video factories rejecting a mismatched DTO, happens in the delegate.
            TypologyEnum.AUDIO -> audioMoreMenuUiFactory.getMenuItems(contentDto, parentDto, isLite)
            TypologyEnum.AUDIO_SHOW -> audioShowMoreMenuUiFactory.getMenuItems(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.VIDEO -> videoMoreMenuUiFactory.getMenuItems(contentDto, parentDto, isLite)
            TypologyEnum.VIDEO_PARENT -> videoParentMoreMenuUiFactory.getMenuItems(
                contentDto,
                parentDto,
                isLite
            )
            TypologyEnum.STORY -> storyMoreMenuUiFactory.getMenuItems(contentDto, parentDto, isLite)
            TypologyEnum.CUSTOM_PAGE -> customPageMoreMenuUiFactory.getMenuItems(
                contentDto,
                parentDto,
                isLite
            )
            else -> {
                // Logged only at info level, so an unsupported typology shows an empty menu
                // instead of failing.
                loggerService.logInfo("${contentDto.typology} is not supported for more menus")
                // A cold flow that emits the empty list to each collector, matching the shape that
                // the story and video factories return.
                flow { emit(listOf<MoreMenuItem>()) }
            }
        }
}
