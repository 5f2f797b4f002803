package viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.OttAuthenticationService
import app.auth4.familyName
import app.auth4.givenName
import app.config2.AppConfigSource
import app.permission.PermissionGroupChecker
import com.sydarix.qub.toolbox.ConsumableEvent
import features.FeatureChecker
import timber.log.Timber

/**
 * Base of the screens' view models that read the signed-in user. userLiveData is the auth
 * service's state: true while no user is signed in. hasValidSession and isLoggedIn read the
 * service's isLoggedIn as their callers do (true for a guest). The loading flag and the error
 * events are the ones the screens observe while their subclass loads.
 */
abstract class AuthViewModel(
    protected val authService: OttAuthenticationService,
    protected val permissionService: PermissionGroupChecker,
    protected val configService: AppConfigSource,
    protected val featureFlagService: FeatureChecker,
) : KoinViewModel() {

    val userLiveData: LiveData<Boolean> = authService.getAuthState()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<ConsumableEvent<Exception?>>()

    fun loadingLive(): MutableLiveData<Boolean> = loadingLiveData

    protected fun logInfo(message: String) = Timber.i(message)

    fun isLoggedIn(): Boolean = authService.isLoggedIn()

    fun hasValidSession(): Boolean = authService.isLoggedIn()

    fun getUserDisplayName(): String? = authService.userSession?.let { session ->
        listOfNotNull(session.givenName, session.familyName).joinToString(" ").ifEmpty { null }
    }
}
