/*
 * Signs the user out when its error callback fires, logging any failure and then setting loading
 * to true. The callback is held in a field so the same instance is passed to the permission
 * manager, and calls on that manager are skipped when it is null.
 */
package connect.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import app.callback3.ErrorCallback
import kotlinx.coroutines.launch
import logging.Logger
import ul.channels.ChannelPermissionManager

class DeleteProfileViewModel(
    private val authenticationService: SessionStore,
    private val loggerService: Logger,
    private val qubSocketService: ChannelPermissionManager?
):ViewModel(){

    val loading = MutableLiveData<Boolean>()
    private val connectSocketListener = object : ErrorCallback {
        override fun onError(socketEventName: String) {

            // onError is not suspending, so sign-out is launched on the view-model scope and ends
            // with it; socketEventName is not read.
            viewModelScope.launch {
                try {
                    authenticationService.signOut()
                } catch (e: Exception) {
                    loggerService.logErrorWithMessage(e, "delete profile: ")
                } finally {
                    loading.value = true
                }
            }
        }
    }

    fun getSocketUri(): Uri? =
        authenticationService.logoutUri

    fun registerSocketListener() {
        qubSocketService?.clearPermissions()
        qubSocketService?.unregisterListener(connectSocketListener)
    }

}
