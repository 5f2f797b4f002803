/*
 * Shows a list of menu items as card-four rows in a RecyclerView and reports taps on them through
 * OnContentClickListener. Every row uses the same view holder type, and updateItems swaps the
 * whole list and then redraws all rows.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.typography.ThemeHost
import app.ui.binding2.ItemCardFourBinding
import app.ui.cardtwo.CardFourViewHolder
import com.sydarix.qub.common.media.dto.MenuItemDto

class ContentMenuAdapter(
    private var onClickListener: OnContentClickListener,
    private var items: List<MenuItemDto> = emptyList(),
    private val themeProvider: ThemeHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    fun bindItem(viewHolder: CardFourViewHolder, position: Int) {
        // The click lambda reads items[position] when the row is tapped, not when it is bound.
        // Items without a presentation ignore the tap.
        viewHolder.bindCardFour(items[position].title, false, false) {
            val entity = items[position].presentation
            if (entity != null) {
                onClickListener.onContentClick(entity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardFourViewHolder {
        val binding = ItemCardFourBinding.inflate(LayoutInflater.from(parent.context), parent)
        return CardFourViewHolder(binding, themeProvider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CardFourViewHolder, position)
    }

    fun updateItems(contentDtoList: List<MenuItemDto>) {
        // Replaces the list reference, then refreshes every row, since no diff is computed.
        items = contentDtoList
        notifyDataSetChanged()
    }
}
