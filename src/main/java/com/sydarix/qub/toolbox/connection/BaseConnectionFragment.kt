/*
 * Abstract fragment that, once its view exists, sets a click listener on the connection button a
 * subclass supplies and places the subclass's buttons fragment into the connection buttons
 * container. Clicks go through a SwitchClickListener built with this fragment and the code 9. The
 * static handleButtonClick forwards a click to the private onConnectionButtonClick.
 */
package com.sydarix.qub.toolbox.connection

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.annotation.Keep as Keep2

@Keep2
abstract class BaseConnectionFragment : Fragment() {
    /**
     * Resolved by Koin on first access. It is open, so a subclass can override it with its own
     * view model.
     */
    open val viewModel: BaseViewModel by viewModel()

    abstract val buttonsFragment: Fragment
    /**
     * When this is null, setupButtonClick attaches no listener.
     */
    abstract val connectionButton: ImageView?

    private fun setupButtonClick() {
        connectionButton?.setOnClickListener(SwitchClickListener(this, 9))
    }

    private fun onConnectionButtonClick(view: View?) {
        if (context != null) {
            viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtonClick()

        // After recreation the child fragment manager restores the fragment it added before, so
        // this check keeps a second copy from being added.
        if (childFragmentManager.findFragmentById(R.id.connectionButtonsContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.connectionButtonsContainer, buttonsFragment)
                .commit()
        }
    }

    companion object {
        /**
         * The static method lets Java callers reach the private handler, which the companion can
         * call on the given fragment.
         */
        @JvmStatic
        fun handleButtonClick(fragment: BaseConnectionFragment, view: View) = with(fragment) {
            onConnectionButtonClick(view)
        }
    }
}
