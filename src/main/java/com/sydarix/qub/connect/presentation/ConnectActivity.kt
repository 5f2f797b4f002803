/*
 * Runs the sign-in or registration step in a Custom Tab and completes it when the browser
 * redirects back. The IS_REGISTER extra picks which URL is opened, and both are derived from the
 * view model's authenticate URL. The redirect's code query parameter is passed to the view model
 * with the device's carrier details, and the activity returns RESULT_OK once the view model's
 * loading value is true.
 */
package com.sydarix.qub.connect.presentation

import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import app.config2.readConnectConfig
import device.info.getCarrierInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import preferences.PreferencesStore
import connect.presentation.ConnectViewModel

internal class ConnectActivity : BrowserActivity() {

    private val viewModel: ConnectViewModel by viewModel()
    private val service: PreferencesStore by inject()

    override val targetUri: Uri?
        get() = if (hasRegisterExtra()) registerUri else defaultUri

    private val defaultUri: Uri?
        get() = Uri.parse(viewModel.authenticate(additionalParams))

    private val registerUri: Uri?
        get() {
            // The registration URL is the authenticate URL with the configured auth endpoint replaced
            // by the register endpoint.
            val uri = viewModel.authenticate(additionalParams)?.replace(
                service.readConnectConfig().authEndpoint,
                service.readConnectConfig().registerEndpoint
            )
            // For example, with authEndpoint "auth" and registerEndpoint "register",
            // ".../auth?x=1" becomes ".../register?x=1"; replace swaps every occurrence.
            return Uri.parse(uri)
        }


    private fun hasRegisterExtra(): Boolean {
        // False when the extra is absent or the intent has already been cleared.
        return intent?.getBooleanExtra(REGISTER, false) ?: false
    }

    override fun observeViewModel() {
        viewModel.loading.observe(this) { loading ->
            finishOnSuccess(loading)
        }
    }

    override fun onNewIntentReceived() {
        val carrierInfo = getCarrierInfo(getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Null when the redirect carries no code parameter; it is still forwarded to connect.
        val authorizationCode = intent.data?.getQueryParameter(CODE_PARAM)

        // Missing carrier values are sent as empty strings.
        val mcc = carrierInfo["MOBILE_COUNTRY_CODE"] ?: ""
        val mnc = carrierInfo["MOBILE_NETWORK_CODE"] ?: ""
        val networkName = carrierInfo["MOBILE_NETWORK_NAME"] ?: ""

        viewModel.connect(authorizationCode, mcc, mnc, networkName)
    }

    private fun finishOnSuccess(connected: Boolean) {
        if (connected) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val REGISTER = "IS_REGISTER"
        private const val CODE_PARAM = "code"
    }
}
