/*
 * Main menu view model that adds two things to AuthViewModel: a one-shot pending flag and the
 * NoAction state marker.
 */
package mainmenu

import app.auth.OttAuthenticationService
import app.config2.AppConfigSource
import app.permission.PermissionGroupChecker
import features.FeatureChecker
import app.loading.ViewState
import viewmodel2.AuthViewModel

class MainViewModel(
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker,
) : AuthViewModel(
    authService,
    permissionService,
    configService,
    featureFlagService
) {

    private var pending = false

    fun consumePending(): Boolean {
        // also returns the old value before the flag is cleared, so a second call returns false
        // until pending is set again.
        return pending.also { pending = false }
    }

    object NoAction : ViewState
}
