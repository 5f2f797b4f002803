/*
 * Side dialog that gives its SideDialogFragment base a layout, the MotionLayout root from the view
 * binding, and a VideoParentViewModel taken from the videoParent navigation graph.
 */
package ade.tv.main.ui.dialog.videoParent

import androidx.constraintlayout.motion.widget.MotionLayout
import app.annotations.Keep2
import app.binding2.DialogSideVideoParentBinding
import app.dialog.SideDialogFragment
import app.videoparent.VideoParentViewModel
import com.sydarix.tvaplus.R
import org.koin.androidx.navigation.koinNavGraphViewModel

@Keep2
class VideoParentSideDialogFragment : SideDialogFragment<DialogSideVideoParentBinding, VideoParentViewModel>() {

    // Scoped to the videoParent navigation graph's back stack entry
    private val videoParentViewModel: VideoParentViewModel by koinNavGraphViewModel(R.id.videoParent)

    override fun getLayoutRes() = R.layout.dialog_side_video_parent

    override fun getMotionRoot(): MotionLayout = binding.motionRoot

    /**
     * Returns the graph-scoped instance, so destinations in that graph see the same view model
     * state.
     */
    override fun getViewModel() = videoParentViewModel

}
