/*
 * Turns a page's header into one menu-section item and shows it in a RecyclerView through
 * MenuHeaderViewHolder rows. toItem yields a MenuSection only for a PageDto whose header is
 * non-null, pairing the header's menu items with the page's header title. Binding passes the
 * adapter's content and the row position to the holder. Recycling clears the holder's adapter, and
 * holders of any other BaseViewHolder type are left alone on both paths.
 */
package app.pageheader

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.home.content.BaseContentAdapter
import app.home.content.MenuHeaderViewHolder
import app.home.content.MenuSection

import app.navigation3.ItemClickListener

import app.typography.ThemeHost

import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder

import app.ui.binding2.ItemHeaderMenusBinding

import androidx.annotation.Keep

@Keep
class PageHeaderAdapter(private val themeProvider: ThemeHost, private val navigator: ItemClickListener?) :
  BaseContentAdapter() {

  /**
   * Returns null when the content is not a PageDto or has no header, so only pages with a header
   * produce an item.
   */
  override fun toItem(contentDto: ContentDto?): Any? {
    val pageDto = contentDto as? PageDto
    return pageDto?.header?.let {
      MenuSection(
        menuItems = it.menuItems,
        title = pageDto.headerTitle
      )
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast throws ClassCastException if a holder that is not a BaseViewHolder ever reaches
    // this adapter.
    bindHolder(holder as BaseViewHolder, position)
  }


  fun bindHolder(holder: BaseViewHolder, position: Int) {
    if (holder is MenuHeaderViewHolder) {
      holder.bind(content, position)
    }
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    recycleHolder(holder as BaseViewHolder)
  }

  /**
   * Clearing the menu adapter on recycle means a reused holder starts empty until bindHolder runs
   * again.
   */
  fun recycleHolder(holder: BaseViewHolder) {
    if (holder is MenuHeaderViewHolder) {
      holder.clearAdapter()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return MenuHeaderViewHolder(ItemHeaderMenusBinding.inflate(LayoutInflater.from(parent.context),  parent), themeProvider,navigator)
  }
}
