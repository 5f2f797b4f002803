/*
 * Implements UserPreferences; it keeps a region saver and a session store but declares no members
 * of its own.
 */
package user.region

import region.UserPreferences
import app.region2.UserRegionSaver
import app.auth.session.SessionStore

class UserPreferencesHolder(
    private val userPreferencesProvider: UserRegionSaver,
    private val authenticationService: SessionStore
) : UserPreferences
