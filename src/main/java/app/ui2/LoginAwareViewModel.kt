/*
 * Base view model that mirrors the session store's logged-in flow into LiveData, starting
 * collection at construction inside the view model scope.
 */
package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import com.sydarix.qub.toolbox.BaseViewModel
import dialog.ExclusiveContentDialogService
import kotlinx.coroutines.launch
import androidx.annotation.Keep as n_2

@n_2
abstract class LoginAwareViewModel(
    exclusiveContentDialogService: ExclusiveContentDialogService?,
    private val qubAuthenticationService: SessionStore?,
) : BaseViewModel(
        exclusiveContentDialogService,
    ) {
    /**
     * Writable only here; observers see it read-only through loginStateLiveData.
     */
    private val loginState = MutableLiveData<Boolean>()
    val loginStateLiveData: LiveData<Boolean>
        get() = loginState

    init {
        observeLoginFlow()
    }

    private fun observeLoginFlow() {
        viewModelScope.launch {
            // With a null session store nothing is collected and the LiveData never receives a
            // value.
            qubAuthenticationService?.loggedIn?.collect {
                loginState.postValue(it)
            }
        }
    }
}
