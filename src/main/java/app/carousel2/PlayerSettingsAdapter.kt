/*
 * Lists player options, caption tracks or quality levels, as label rows, where the row at
 * selectedPosition shows an icon marking the current choice. The selection lives only in this
 * adapter: updateItems sets it together with a new list, and a click moves it, redraws the old and
 * new rows and reports the new position to the SelectionListener. Focus changes swap the row title
 * between a normal and a focused text appearance.
 */
package app.carousel2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LabelBaseBinding
import captions.CaptionTrack
import com.sydarix.tvaplus.R
import quality.QualityLevel
import ui.list.BindingListAdapter
import ui.list.BindingViewHolder

class PlayerSettingsAdapter(
    private val contract: SelectionListener,
    private var selectedPosition: Int = RecyclerView.NO_POSITION,
) : BindingListAdapter<Any, LabelBaseBinding>() {

    interface SelectionListener {
        fun onItemSelected(selectedPosition: Int)
    }

    override fun getLayoutResForViewType(viewType: Int): Int = R.layout.item_player_settings

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LabelBaseBinding> {
        return super.onCreateViewHolder(parent, viewType).also {
            // Set once per created holder rather than per bind; it needs the root to be a
            // ViewGroup and requireViewById throws if no child with id title exists.
            it.binding.root.setOnFocusChangeListener { view, hasFocus ->
                (view as? ViewGroup)?.let { group ->
                    val title: TextView = group.requireViewById(R.id.title)
                    title.setTextAppearance(
                        group.context,
                        getTextStyle(hasFocus),
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<LabelBaseBinding>, position: Int) {
        // INVISIBLE rather than GONE keeps the icon's space, so labels stay in the same place on
        // selected and unselected rows.
        holder.binding.icon.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        holder.binding.label = getItemText(position)
        // The lambda captures the position at bind time, and a new listener replaces the old one
        // on every bind.
        holder.binding.root.setOnClickListener { selectItem(position) }
    }

    private fun getItemText(position: Int): String {
        val item = getItem(position)

        // The list may hold only CaptionTrack and QualityLevel values; any other type throws when
        // its row is bound.
        return when (item) {
            is CaptionTrack -> getOptionLabel(item)
            is QualityLevel -> item.getLabel()
            else -> throw IllegalArgumentException("Unexpected type ${item.javaClass.simpleName}")
        }
    }

    /**
     * Only a track labelled exactly "Off" keeps its label; every other track, e.g. one labelled
     * "English", reads "On".
     */
    private fun getOptionLabel(item: CaptionTrack): String = when (item.label){
        "Off" -> item.label
        else -> "On"
    }

    fun updateItems(items: List<Any>?, newSelectedPosition: Int?) {
        // A null list becomes empty and a null position becomes NO_POSITION (-1), which no row
        // index matches, so no icon shows.
        this.selectedPosition = newSelectedPosition ?: RecyclerView.NO_POSITION
        submitItems(items ?: emptyList())
    }

    @StyleRes
    fun getTextStyle(isFocused: Boolean): Int = when {
        isFocused -> ITEM_TEXT_FOCUSED_STYLE
        else -> ITEM_TEXT_STYLE
    }

    private fun selectItem(itemPosition: Int) {
        val previousSetting = selectedPosition
        selectedPosition = itemPosition
        // Repainting both rows turns the icon off on the old one and on for the new; e.g. moving
        // from 0 to 2 refreshes rows 0 and 2 before the listener hears 2.
        notifyItemChanged(previousSetting)
        notifyItemChanged(selectedPosition)
        contract.onItemSelected(selectedPosition)
    }

    companion object {
        const val ITEM_SPACING = 8

        @StyleRes
        private val ITEM_TEXT_STYLE: Int = R.style.Player_Settings_Item_Text

        @StyleRes
        private val ITEM_TEXT_FOCUSED_STYLE: Int = R.style.Player_Settings_Item_Text_Focused
    }
}
