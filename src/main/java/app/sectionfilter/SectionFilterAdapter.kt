/*
 * Shows a list of filter values as CardFour cards with one selected card, and reports each click
 * to a listener. Subclasses supply a string resource id per item through getTitleResId, and
 * resolveTitle turns it into text from the row's context. A click stores the clicked row as
 * selected, notifies the listener with that item, then redraws every row so the old and new
 * selections update.
 */
package app.sectionfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.typography.ThemeHost

import app.ui.binding2.ItemCardFourBinding

import app.ui.cardtwo.CardFourViewHolder

import androidx.annotation.Keep

@Keep
abstract class SectionFilterAdapter<T>(
    private var baseFilterOnClickListener: OnFilterClickListener<T>,
    private val items: List<T>,
    private val themeProvider: ThemeHost,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Starts at 0, so the first item shows as selected before any click. With an empty list no row
   * ever matches.
   */
  private var selectedIndex = 0

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
      bindFilterItem(holder as CardFourViewHolder, position)

  open fun bindFilterItem(viewHolder: CardFourViewHolder, position: Int) {

    val resource = resolveTitle(viewHolder.itemView, items[position])

    viewHolder.bindCardFour(
        resource,
        true,
        selectedIndex == position,
        true) {
          // Uses the holder's position at click time rather than the bound position.
          selectedIndex = viewHolder.absoluteAdapterPosition
          baseFilterOnClickListener.onFilterClicked(items[position])
          // A full refresh is needed because the previously selected card sits in another row and
          // must lose its highlight.
          notifyDataSetChanged()
        }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardFourViewHolder =
      CardFourViewHolder(
          ItemCardFourBinding.inflate(LayoutInflater.from(parent.context), parent), themeProvider)

  /**
   * Throws Resources.NotFoundException if a subclass returns an id that is not a string resource.
   */
  private fun resolveTitle(itemView: View, sectionFilter: T): String =
      itemView.context.resources.getString(getTitleResId(itemView, sectionFilter))

  abstract fun getTitleResId(itemView: View, sectionFilter: T): Int
}
