/*
 * Binds a MenuSection to a row holding a title, a nested RecyclerView of menu items and a region
 * label. The nested ContentMenuAdapter is created on first bind and reused afterwards, with each
 * bind only replacing its items. A tapped item is converted to presentation data and passed to the
 * navigator.
 */
package app.home.content

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.ContentMenuAdapter
import app.home.feed.OnContentClickListener
import app.multicontent3.toPresentation
import app.navigation3.ItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.ItemHeaderMenusBinding
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.setTextOrHide

class MenuHeaderViewHolder(
    binding: ItemHeaderMenusBinding,
    private val themeProvider: ThemeHost,
    val navigator: ItemClickListener? = null,
    regionClickListener: View.OnClickListener? = null,
) : RegionViewHolder(binding.rootLayout, regionClickListener) {

    private val recyclerView: RecyclerView = binding.recyclerView
    private val titleTextView: TextView = binding.titleTextView
    private val regionTextView: TextView = binding.regionTextView

    private fun setupAdapter() {
        // Creating the adapter once keeps later binds of a recycled holder from rebuilding it;
        // clearAdapter sets it back to null, so the next bind builds a fresh one.
        if (recyclerView.adapter == null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter =
                ContentMenuAdapter(onClickListener = createItemListener(), themeProvider = themeProvider)
        }
    }

    private fun createItemListener(): OnContentClickListener {
        return object : OnContentClickListener {
            override fun onContentClick(contentDto: ContentDto) {
                val presentation = contentDto.toPresentation()
                // Navigation happens only when the presentation and its carousel data are both
                // non-null and a navigator was given.
                presentation?.toCarouselData()?.let {
                    navigator?.onItemClick(presentation.type, it)
                }
            }
        }
    }

    override fun bind(data: Any?, position: Int) {
        val menuSection = data as? MenuSection
        // A null section or null list yields an empty item list.
        val items = menuSection?.menuItems.orEmpty()
        titleTextView.setTextOrHide(menuSection?.title)
        setupAdapter()
        (recyclerView.adapter as? ContentMenuAdapter)?.updateItems(items)
    }

    override fun getRegionView(): TextView = regionTextView

    fun clearAdapter() {
        recyclerView.adapter = null
    }
}
