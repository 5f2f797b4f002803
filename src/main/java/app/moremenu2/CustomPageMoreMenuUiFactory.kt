/*
 * Builds a more-menu for a custom page that holds at most a share entry, emitted once as a single
 * list by a cold Flow. Other content types are rejected, and parentDto and isLite are ignored.
 */
package app.moremenu2

import app.moremenu.command.CommandProvider
import app.moremenu.createShareItem
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CustomPageMoreMenuUiFactory(
    private val moreMenuCommandFactory: CommandProvider
): MoreMenuUiFactory {

    companion object

    private fun createShareMenuItem(customPageDto: CustomPageDto): MoreMenuItem? {
        val isSharable = customPageDto.isSharable
        // No report entry is offered for custom pages.
        val isReportVisible = false
        return createShareItem(isSharable, isReportVisible, moreMenuCommandFactory)
    }

    /**
     * Emits an empty list when the share helper returns null.
     */
    private fun createMenuItemList(customPageDto: CustomPageDto): Flow<List<MoreMenuItem>> = flow {
        val list = mutableListOf<MoreMenuItem>()
        createShareMenuItem(customPageDto)?.apply { list.add(this) }
        emit(list)
    }

    override fun getMenuItems(
        contentDto: ContentDto,
        parentDto: ContentDto?,
        isLite: Boolean
    ): Flow<List<MoreMenuItem>> {
        val myContentDto = contentDto
        // Throws during the call for any content that is not a CustomPageDto, before a flow is
        // built.
        if(myContentDto !is CustomPageDto) throw Exception("The content must be an StoryDto")
        return createMenuItemList(myContentDto)
    }
}
