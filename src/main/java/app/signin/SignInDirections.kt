/*
 * A navigation helper whose only factory passes the flag unchanged to
 * MainNavDirections.authWelcomeBack.
 */
package app.signin

import app.annotation.Keep2
import app.core.MainNavDirections
import androidx.navigation.NavDirections as Link

@Keep2
abstract class SignInDirections {
    public companion object {
        public fun toHomeAction(shouldNavigateToHome: Boolean): Link = MainNavDirections.authWelcomeBack(
            shouldNavigateToHome
        )
    }
}
