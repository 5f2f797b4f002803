/*
 * Opens the view model's socket URI in a Custom Tab and starts listening on the socket. Completion
 * comes from the view model rather than a redirect, and a true loading value returns RESULT_OK.
 */
package com.sydarix.qub.connect.presentation

import android.net.Uri
import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import connect.presentation.DeleteProfileViewModel

internal class DeleteProfileActivity : BrowserActivity() {

    private val viewModel: DeleteProfileViewModel by viewModel()

    override val targetUri: Uri?
        get() = viewModel.getSocketUri()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, so the tab is already launched when listening begins.
        viewModel.registerSocketListener()
    }

    override fun observeViewModel() {
        viewModel.loading.observe(this) { success ->
            finishOnSuccess(success)
        }
    }

    private fun finishOnSuccess(success: Boolean) {
        if (success) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
