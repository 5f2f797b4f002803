/*
 * Exchanges an authorization code for a session, then runs the post-connection use case and, for a
 * session that is not logged in and has both network codes, checks carrier eligibility. Failures
 * are logged, not rethrown, and loading is set to true when the sequence ends either way.
 */
package connect.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import app.connect.ConnectionUseCase
import app.user.UserUseCase
import kotlinx.coroutines.launch
import logging.Logger

class ConnectViewModel(
    private val authenticationService: SessionStore,
    private val loggerService: Logger,
    private val userUseCase: UserUseCase,
    private val postConnectionUseCase: ConnectionUseCase
):ViewModel(){

    val loading = MutableLiveData<Boolean>()

    fun connect(
        code: String?,
        mobileCountryCode: String,
        mobileNetworkCode: String,
        mobileNetworkName: String
    ) {
        viewModelScope.launch {
            try {
                authenticationService.exchangeCode(code)
            } catch (e: Exception) {
                loggerService.logErrorWithMessage(e, "authenticate: ")
            } finally {
                // Runs in finally, so the post-connection step and the branch below happen even
                // when the exchange threw.
                postConnectionUseCase.execute()
                // Permissions are only updated for a guest session with known mobile network codes
                if (authenticationService.isLoggedIn() || mobileCountryCode.isEmpty() || mobileNetworkCode.isEmpty()) {
                    // A logged-in session or an empty country or network code skips the
                    // eligibility check and ends the flow here.
                    loading.value = true
                } else {
                    updatePermissions(mobileCountryCode, mobileNetworkCode, mobileNetworkName)
                }
            }
        }
    }

    /**
     * Called only from connect's coroutine; it suspends during the check and sets loading to true
     * whether or not the check fails.
     */
    private suspend fun updatePermissions(
        mobileCountryCode: String,
        mobileNetworkCode: String,
        mobileNetworkName: String
    ) {
        try {
            userUseCase.checkCarrierEligibility(
                mobileCountryCode,
                mobileNetworkCode,
                mobileNetworkName
            )
        } catch (e: Exception) {
            loggerService.logErrorWithMessage(e, "update permissions: ")
        } finally {
            loading.value = true
        }
    }

    /**
     * Builds the authorization URL with the extra parameters and returns its string form without
     * launching anything.
     */
    fun authenticate(additionalParams: Map<String, String>): String? =
        authenticationService.buildAuthUrl(additionalParams).toString()
}
