/*
 * A DialogFragment base that inflates the layout from getLayoutRes and binds the subclass's
 * viewModel into it as BR.viewModel. It also feeds that view model's events to handleEvent. The
 * binding lives only from onCreateView to onDestroyView.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.sydarix.tvaplus.BR
import androidx.fragment.app.DialogFragment as n_2
import androidx.lifecycle.Observer
import app.binding.BindingScreen
import viewmodel.ViewEvent
import viewmodel.SharedViewModel

abstract class BaseBindingFragment<BindingType : ViewDataBinding, Vm : SharedViewModel> : n_2(),
    BindingScreen {
    abstract val viewModel: Vm

    private var binding: BindingType? = null
    fun getBinding(): BindingType {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }

    private val stateObserver = Observer<ViewEvent> { event ->
        handleEvent(event)
    }

    open fun handleEvent(event: ViewEvent?) {
        // Override this method to handle events from the view model
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<BindingType>(inflater, getLayoutRes(), container, false) as BindingType
        getBinding().setLifecycleOwner(this)
        getBinding().setVariable(BR.viewModel, viewModel)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a duplicate.
        viewModel.events.observe(viewLifecycleOwner, stateObserver)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        this.binding = null
    }
}
