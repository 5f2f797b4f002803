/*
 * Shows an EPG grid in a dialog, driven by a Koin-injected EpgViewModel. Once the view exists, the
 * dialog makes itself the grid's contract. It then watches schedules to replace the grid's data
 * and redraw ticks to refresh it, both tied to the view lifecycle.
 */
package ade.tv.main.ui.dialog.epg

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.BaseDialogFragment as BaseBindingDialog
import app.binding2.AbstractEpgBinding
import app.epg.EpgChannel
import app.text.ViewListener
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.epg.EpgViewModel

class EpgDialog: BaseBindingDialog<AbstractEpgBinding, EpgViewModel>(), ViewListener {

    override val viewModel: EpgViewModel by viewModel()

    /**
     * Reset asks for the data again, and the results arrive through the schedules observer.
     */
    override fun onReset() = viewModel.loadData()

    override fun getLayoutRes(): Int = R.layout.dialog_epg

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        getBinding().epgView.contract = this
        viewModel.schedules.observe(viewLifecycleOwner, Observer {
            // A null emission becomes an empty list, which clears the grid.
            getBinding().epgView.setData(it ?: listOf())
        })
        viewModel.redrawTick.observe(viewLifecycleOwner, Observer {
            getBinding().epgView.refresh()
        })
    }

    override fun onDataChanged(channel: EpgChannel) {
        // Do nothing here
    }
}
