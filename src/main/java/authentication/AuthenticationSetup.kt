/*
 * Implements the authentication setup source, privately holding the session stores and playback
 * queue, with no members of its own.
 */
package authentication

import app.auth.session.SessionStore
import app.player2.PlaybackQueue
import setup.AuthenticationSetupSource

class AuthenticationSetup(
    private val authenticationServices: List<SessionStore>,
    private val playerStateService: PlaybackQueue,
) : AuthenticationSetupSource {


}
