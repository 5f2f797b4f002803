package app.dialog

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
 * A full-screen dialog whose bound layout slides in from the side: the layout is bound to the
 * view model, and its motion root plays its transition once the view is created.
 */
abstract class SideDialogFragment<B : ViewDataBinding, VM : ViewModel> : DialogFragment() {

    lateinit var binding: B
        private set

    abstract fun getLayoutRes(): Int

    abstract fun getMotionRoot(): MotionLayout

    abstract fun getViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(BR.viewModel, getViewModel())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMotionRoot().transitionToEnd()
    }
}
