/*
 * Keeps the session stores and playback queue as an AuthenticationConfig, and can only be built
 * within this module through its internal constructor.
 */
package authentication

import app.auth.session.SessionStore
import app.player2.PlaybackQueue
import setup.AuthenticationConfig

class AuthenticationServicesConfig internal constructor(
    private val authenticationServices: List<SessionStore>,
    private val playerStateService: PlaybackQueue,
) : AuthenticationConfig {

}
