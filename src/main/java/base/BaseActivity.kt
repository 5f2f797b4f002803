/*
 * Base activity that inflates its layout through data binding, gives the view model to the layout
 * and forwards the view model's event stream to onModelChanged. onCreate inflates the layout from
 * getLayoutRes, ties the binding to this activity's lifecycle, then starts observing events. Each
 * event passes through two companion helpers before it reaches the override.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.sydarix.tvaplus.BR
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import viewmodel.SharedViewModel
import viewmodel.ViewEvent as ViewModelEvent

abstract class BaseActivity<BindingType : ViewDataBinding, Vm: SharedViewModel> :
    AppCompatActivity(),
    BaseView {

    lateinit var binding: BindingType

    abstract val viewModel: Vm

    /**
     * Held in a field, so the same observer instance is registered with the lifecycle.
     */
    private val observer: Observer<ViewModelEvent?> = Observer { dispatchModelChanged(this, it) }

    open fun onModelChanged(model: ViewModelEvent?) {
        // override for specific behavior
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutRes = this.getLayoutRes()

        binding = DataBindingUtil.setContentView(this, layoutRes)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this)
        // setVariable returns false and binds nothing if the layout declares no viewModel
        // variable.
        binding.setVariable(BR.viewModel, viewModel)

        // LiveData sends events only while this activity is at least started, and removes the
        // observer when it is destroyed.
        viewModel.events.observe(this, observer)
    }

    companion object {

        private fun dispatchModelChanged(activity: BaseActivity<*, *>, model: ViewModelEvent?) {
            handleModelChanged(activity, model)
        }

        private fun handleModelChanged(activity: BaseActivity<*, *>, model: ViewModelEvent?) {
            activity.onModelChanged(model)
        }
    }
}
