/*
 * Specializes the home feed adapter for FeedDto so that every item, whatever its view type, is
 * shown by a MenuHeaderViewHolder. That holder is built from a freshly inflated header-menu
 * binding and receives the theme, the optional navigator and the region click listener.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.content.MenuHeaderViewHolder
import app.navigation3.ItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.ItemHeaderMenusBinding
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.toolbox.BaseViewHolder

class FeedAdapter(
    private val navigator: ItemClickListener?,
    private val regionClickListener: View.OnClickListener,
    private val themeProvider: ThemeHost
) : app.home.feed.FeedAdapter<FeedDto>(themeProvider, navigator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemHeaderMenusBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MenuHeaderViewHolder(binding, themeProvider, navigator, regionClickListener)
    }

}
