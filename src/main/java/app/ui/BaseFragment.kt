/*
 * Base for screens that bind a layout to a Koin view model. It logs the concrete class name at
 * each lifecycle step through the injected logger, registers itself with the host activity while
 * attached, shows custom toasts and answers ScreenGate. The navigation controller is looked up
 * lazily, so the first read must come once the fragment sits in a navigation host.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import ade.tv.main.base.platform.activity.IAttachableActivity
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.binding.ViewBindingFragment
import com.sydarix.tvaplus.R
import logging.Logger2
import org.koin.android.ext.android.inject
import viewmodel2.KoinViewModel
import androidx.annotation.Keep as n_2

@n_2
abstract class BaseFragment<B : ViewDataBinding, VM : KoinViewModel>
    : ViewBindingFragment<B, VM>(), ScreenGate {

    /**
     * Koin resolves this on first access, which is the onAttach log call.
     */
    val analytics: Logger2 by inject()
    /**
     * Cached after the first access. findNavController throws if the fragment is not hosted by a
     * navigation host.
     */
    val navController : NavController by lazy { findNavController() }
    /**
     * A paused fragment never reports ready, whatever navController.navigateUp() returns.
     */
    override fun isScreenReady(): Boolean = isResumed && navController.navigateUp()

    /**
     * The string is resolved through the view's context, so nothing is shown once the view is
     * gone.
     */
    fun showToastResId(stringResId: Int) {
        view?.apply { showToastMessage(context.getString(stringResId)) }
    }

    fun showToastMessage(message: String) {
        // With no view there may be no usable context, so the toast is skipped.
        if (view != null) {
            // The toast layout's root must be a TextView, or this cast throws.
            val toastView =
                layoutInflater.inflate(R.layout.toast, null) as TextView
            toastView.text = message
            with(Toast(context)) {
                // Anchors the toast at the top end corner, offset 50 px on each axis.
                setGravity(Gravity.TOP or Gravity.END, 50, 50)
                duration = Toast.LENGTH_SHORT
                // Inside the with block, view refers to the Toast's view, not the fragment's.
                view = toastView
                show()
            }
        }
    }

    /**
     * The host activity must implement IAttachableActivity, or the cast in the next line throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        analytics.logInfo("${javaClass.simpleName}")
        (context as IAttachableActivity).registerFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logInfo("${javaClass.simpleName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analytics.logInfo("${javaClass.simpleName}")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.logInfo("${javaClass.simpleName}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        analytics.logInfo("${javaClass.simpleName}")
    }

    /**
     * Unregisters before super.onDetach while context is still set. After detaching, context is
     * null and the cast would throw.
     */
    override fun onDetach() {
        (context as IAttachableActivity).unregisterFragment(this)
        super.onDetach()
        analytics.logInfo("${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        analytics.logInfo("${javaClass.simpleName}")
    }

    override fun onResume() {
        super.onResume()
        analytics.logInfo("${javaClass.simpleName}")
    }
}
