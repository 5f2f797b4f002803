/*
 * View holder that keeps the generated binding for its row. Factory inflates a layout resource
 * into a binding without attaching it to the parent, since RecyclerView attaches rows itself.
 */
package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder <BindingType: ViewDataBinding>(
    val binding: BindingType,
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        /**
         * The binding type is inferred at the call site, so it must match the class generated for
         * layoutRes.
         */
        fun <BindingType: ViewDataBinding> create(parent: ViewGroup, @LayoutRes layoutRes: Int): BindingViewHolder<BindingType> = BindingViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)
        )
    }
}
