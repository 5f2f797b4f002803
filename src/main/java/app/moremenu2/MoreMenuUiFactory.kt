package app.moremenu2

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining the creation of more menu items for different types of content.
 *
 * This interface provides a method to asynchronously retrieve a list of more menu items
 * based on the provided content DTO and its parent (if any). It uses Kotlin Flows to
 * emit menu items, allowing for asynchronous processing.
 *
 * Implementations of this interface should handle the creation of appropriate menu items
 * based on the type and characteristics of the given content.
 *
 * @see MoreMenuItem
 */
interface MoreMenuUiFactory {
    /**
     * Asynchronously retrieves a flow of more menu items for the given content.
     *
     * This method takes a content DTO and its parent (if applicable) to create a list of
     * relevant more menu items. The more menu items are emitted as a flow, allowing for
     * asynchronous processing.
     *
     * @param contentDto The main content DTO for which to create more menu items.
     * @param parentDto The parent content DTO, if applicable. Can be null if there is no parent.
     * @param isLite Whether the menu is in lite mode or not.
     * @return A Flow that emits a list of MoreMenuItem objects.
     *
     * @throws Exception Implementations may throw exceptions if the creation of more menu items fails.
     *
     * @see ContentDto
     * @see MoreMenuItem
     */
    fun getMenuItems(contentDto: ContentDto, parentDto: ContentDto?, isLite: Boolean): Flow<List<MoreMenuItem>>
}
