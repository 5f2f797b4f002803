/*
 * Opens the view model's logout URI in a Custom Tab. When the browser redirects back it calls
 * disconnect, and a true loading value then returns RESULT_OK.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import org.koin.androidx.viewmodel.ext.android.viewModel
import connect.presentation.DisconnectViewModel

internal class DisconnectActivity : BrowserActivity() {

    private val viewModel: DisconnectViewModel by viewModel()

    override val targetUri: Uri?
        get() = viewModel.getLogoutUri()

    override fun observeViewModel() {
        viewModel.loading.observe(this) { success ->
            finishOnSuccess(success)
        }
    }

    override fun onNewIntentReceived() {
        viewModel.disconnect()
    }

    private fun finishOnSuccess(success: Boolean) {
        if (success) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
