/*
 * Lists every UserRegionEnum value as a row in enum order and marks the one the injected view
 * model reports as selected. Tapping an unselected row asks the view model to update the region.
 * When its LiveData then emits, the optional listener's onRegionSelected is called.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageTitleBinding
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.tvaplus.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class UserRegionAdapter(
    lifecycleOwner: LifecycleOwner,
    private val userRegionSelectListener: UserRegionSelectListener?
) : RecyclerView.Adapter<UserRegionViewHolder>(), KoinComponent {
    private val viewModel: UserRegionAdapterViewModel by inject()

    /**
     * This is an index into values(). selectedRegion always resolves to a concrete enum value, so
     * the result is a real row index that can be used for scrolling.
     */
    val selectedPosition: Int
        get() = UserRegionEnum.values().indexOf(viewModel.selectedRegion)

    override fun getItemCount(): Int = UserRegionEnum.values().size

    private val regionObserver = Observer<UserRegionEnum> { userRegionSelectListener?.onRegionSelected() }

    init {
        // Observation is tied to the given owner's lifecycle, so the listener stops being called
        // once that owner is destroyed.
        viewModel.getUserRegionLiveData().observe(lifecycleOwner, regionObserver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRegionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hyperlocal_region, parent, false)
        val binding = ImageTitleBinding.bind(view)
        return UserRegionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserRegionViewHolder, position: Int) {
        val userRegion = UserRegionEnum.values()[position]
        val isSelected = userRegion == viewModel.selectedRegion
        holder.bind(userRegion, isSelected)
        holder.itemView.setOnClickListener {
            // isSelected is captured when the row is bound, so tapping the row that was selected
            // at bind time does nothing.
            if (!isSelected) {
                viewModel.updateUserRegion(userRegion)
            }
        }
    }
}
