/*
 * Shows a list of seasons in a side dialog and records the chosen one in a VideoParentViewModel
 * shared through the videoParent navigation graph. When the view is created, the list gets the
 * adapter and the selection stored in that view model, and then its castMembersList data. A tap
 * goes through onSeasonClick, which stores the position and the item's id and closes the dialog.
 */
package ade.tv.main.ui.dialog.showSeasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import app.carousel2.SeasonAdapter
import com.sydarix.tvaplus.R
import app.binding2.MotionTvListBindingBase
import org.koin.androidx.navigation.koinNavGraphViewModel
import sidedialog.BaseSideDialog
import app.videoparent.VideoParentViewModel

class ShowSeasonsSideDialog : BaseSideDialog<MotionTvListBindingBase, VideoParentViewModel>(),
                              SeasonAdapter.OnSeasonClickListener {

    // Scoped to the videoParent navigation graph back stack entry
    override val viewModel: VideoParentViewModel by koinNavGraphViewModel(R.id.videoParent)

    /**
     * Created lazily on first use in onCreateView. Passing this as the contract sends row taps to
     * onSeasonClick.
     */
    private val adapter by lazy {
        SeasonAdapter(contract = this)
    }

    override val layoutRes: Int
        get() = R.layout.dialog_side_show_seasons

    override val motionRoot: MotionLayout
        get() = binding.motionRoot

    override fun onSeasonClick(position: Int) {
        val item = adapter.getItem(position)
        // Written to the shared view model before dismissing, so the choice outlives this dialog.
        viewModel.selectPosition(position, item.itemId)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {

            binding.recyclerView.adapter = adapter
            // Uses the position last stored in the view model, so a reopened dialog shows the
            // previous choice.
            binding.recyclerView.setSelectedPosition(viewModel.getPosition())
            // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed. A
            // null list is submitted as empty.
            viewModel.castMembersList.observe(viewLifecycleOwner) {
                adapter.submitItems(it.orEmpty())
            }
        }
    }
}
