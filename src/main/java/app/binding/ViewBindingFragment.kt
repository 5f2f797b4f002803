package app.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sydarix.tvaplus.BR
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import viewmodel.ViewEvent
import viewmodel.SharedViewModel

/**
 * Common base for all views which need to have a view model.
 */
abstract class ViewBindingFragment<BindingType : ViewDataBinding, Vm : SharedViewModel> :
    Fragment(), BindingScreen {

    // Passes every view state emitted by the view model to onViewStateChanged.
    private val viewStateObserver = Observer<ViewEvent> { onViewStateChanged(it) }

    abstract val viewModel: Vm

    // This property is nullable because the fragment's view can be destroyed before the
    // fragment itself. To prevent memory leaks between view lifecycles, this property must be
    // nullable, but can be cast to a non-null value for internal use,
    // throwing an exception within accessor.
    var binding: BindingType? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        requireBinding().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setVariable(BR.viewModel, viewModel)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreated views don't stack observers.
        viewModel.events.observe(viewLifecycleOwner, viewStateObserver)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy isn't retained while the fragment lives on.
        binding = null
    }

    open fun onViewStateChanged(viewState: ViewEvent?) {
        // Remember to override this method to get notified on view state change
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    fun requireBinding(): BindingType = binding!!

}
