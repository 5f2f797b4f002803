/*
 * Gathers navigation destinations in a companion named Destinations, each wrapping a
 * MainNavDirections factory. The private constructor leaves the companion as the only entry point.
 */
package mainmenu

import androidx.navigation.NavDirections
import app.core.MainNavDirections

class NavRoutes private constructor() {
    companion object Destinations {
        fun loginRoute(shouldNavigateToHome: Boolean): NavDirections =
            MainNavDirections.signIn(shouldNavigateToHome)

        fun homeRoute(): NavDirections = MainNavDirections.mainFragment()

        fun welcomeRoute(shouldNavigateToHome: Boolean): NavDirections =
            MainNavDirections.authWelcomeBack(shouldNavigateToHome)

        fun detailRoute(slug: String): NavDirections = MainNavDirections.ottPage(slug)
    }
}
