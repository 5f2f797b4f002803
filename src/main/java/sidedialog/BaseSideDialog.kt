package sidedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.sydarix.tvaplus.BR

/**
 * The side dialog of the screens that name its layout, motion root and view model as properties:
 * a full-screen dialog whose bound layout plays its motion root's transition once created.
 */
abstract class BaseSideDialog<B : ViewDataBinding, VM : ViewModel> : DialogFragment() {

    lateinit var binding: B
        private set

    abstract val viewModel: VM

    abstract val layoutRes: Int

    abstract val motionRoot: MotionLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        motionRoot.transitionToEnd()
    }
}
