/*
 * A list adapter that shows one Char per row and inflates item_auth_code_char whatever the view
 * type is.
 */
package app.signin

import app.annotation.Keep2
import app.binding2.TextBinding2 as ItemAuthCodeCharBinding
import com.sydarix.tvaplus.R
import ui.list.BindingListAdapter
import ui.list.BindingViewHolder

@Keep2
class CharacterAdapter : BindingListAdapter<Char, ItemAuthCodeCharBinding>() {
    override fun getLayoutResForViewType(viewType: Int) = R.layout.item_auth_code_char

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemAuthCodeCharBinding>,
        position: Int
    ) {
        with(holder.binding) {
            // getItem gives the Char at this position, and toString turns it into a one-character
            // string for the title.
            titleText.text = getItem(position).toString()
        }
    }
}
