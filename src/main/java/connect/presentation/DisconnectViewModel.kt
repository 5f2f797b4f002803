/*
 * Disconnects the session on the view-model scope, logging any exception instead of rethrowing,
 * and sets loading to true once the call ends; it also exposes a URI from the session store.
 */
package connect.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import kotlinx.coroutines.launch
import logging.Logger

class DisconnectViewModel(
    private val authenticationService: SessionStore,
    private val loggerService: Logger
):ViewModel(){

    val loading = MutableLiveData<Boolean>()

    fun disconnect() {
        viewModelScope.launch {
            try {
                authenticationService.disconnect()
            } catch (e: Exception) {
                loggerService.logErrorWithMessage(e, "disconnect: ")
            } finally {
                // In finally, so observers get the signal even after a failure.
                loading.value = true
            }
        }
    }

    fun getLogoutUri(): Uri? =
        authenticationService.loginUri

}
