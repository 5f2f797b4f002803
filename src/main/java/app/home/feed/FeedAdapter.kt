/*
 * Turns a feed DTO into a menu header item and binds list rows for it. toItem stores the DTO, and
 * bindItem later reads it to resolve a region for region rows, so toItem must run before binding.
 * Other holders receive only the shared content.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedRegionResolver
import app.home.content.BaseContentAdapter
import app.home.content.MenuHeaderViewHolder
import app.home.content.MenuSection
import app.home.content.RegionViewHolder
import app.navigation3.ItemClickListener
import app.typography.ThemeHost
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.annotation.Keep as n_2

@n_2
abstract class FeedAdapter<T : FeedDto>(
    private val themeProvider: ThemeHost,
    private val navigator: ItemClickListener?
) :
    BaseContentAdapter(), KoinComponent {

    val repository: FeedRegionResolver by inject()

    /**
     * Holds the last DTO passed to toItem. It is null until then or when the cast yields null, and
     * resolveRegion then receives null.
     */
    private var currentDto: T? = null

    private fun extractHeaderTitle(dto: T?): String? {
        // A title is returned only when the header style has a non-empty image URL.
        return if (dto?.header?.style?.headerImage?.url?.isNotEmpty() == true) {
            dto?.headerTitle
        } else {
            null
        }
    }

    override fun toItem(contentDto: ContentDto?): Any? {
        currentDto = contentDto as? T
        // With no header the result is null, so no menu section item is produced.
        return currentDto?.header?.let { headerDto ->
            MenuSection(
                menuItems = headerDto.menuItems,
                title = extractHeaderTitle(dto = currentDto)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is assumed to be a BaseViewHolder, and any other type throws
        // ClassCastException.
        bindItem(holder as BaseViewHolder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleItem(holder as BaseViewHolder)
    }

    open fun bindItem(holder: BaseViewHolder, position: Int) {
        if (holder is RegionViewHolder) {
            holder.bindRegion(
                data = content,
                region = repository.resolveRegion(currentDto),
                position = position
            )
        } else {
            holder.bind(
                model = content,
                position = position
            )
        }
    }

    open fun recycleItem(holder: BaseViewHolder) {
        (holder as? MenuHeaderViewHolder)?.clearAdapter()
    }
}
