package viewmodel2

import androidx.lifecycle.LiveData
import app.auth.OttAuthenticationService
import app.auth4.familyName
import app.auth4.givenName
import app.config2.AppConfigSource
import app.permission.PermissionGroupChecker
import features.FeatureChecker

/**
 * Base of the screens' view models that read the signed-in user. userLiveData is the auth
 * service's state: true while no user is signed in. hasValidSession and isLoggedIn read the
 * service's isLoggedIn as their callers do (true for a guest).
 */
abstract class AuthViewModel(
    protected val authService: OttAuthenticationService,
    protected val permissionService: PermissionGroupChecker,
    protected val configService: AppConfigSource,
    protected val featureFlagService: FeatureChecker,
) : KoinViewModel() {

    val userLiveData: LiveData<Boolean> = authService.getAuthState()

    fun isLoggedIn(): Boolean = authService.isLoggedIn()

    fun hasValidSession(): Boolean = authService.isLoggedIn()

    fun getUserDisplayName(): String? = authService.userSession?.let { session ->
        listOfNotNull(session.givenName, session.familyName).joinToString(" ").ifEmpty { null }
    }
}
