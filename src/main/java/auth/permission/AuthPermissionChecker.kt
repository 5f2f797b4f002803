/*
 * Checks requested permission groups by asking the session store whether any of them matches a
 * subscription.
 */
package auth.permission

import app.permission.PermissionGroupChecker
import app.auth.session.SessionStore

class AuthPermissionChecker(
    private val authenticationService: SessionStore
) : PermissionGroupChecker {
    override fun hasPermissionGroups(requestedPermissionGroups: List<String>) =
        authenticationService.hasAnySubscription(requestedPermissionGroups)
}
