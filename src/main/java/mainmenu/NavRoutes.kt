package mainmenu

import androidx.navigation.NavDirections
import app.core.MainNavDirections

/**
 * The private constructor means routes are reached only through the companion, as
 * NavRoutes.homeRoute().
 */
class NavRoutes private constructor() {
    companion object Destinations {
        fun loginRoute(shouldNavigateToHome: Boolean): NavDirections =
            MainNavDirections.loginRoute(shouldNavigateToHome)

        fun homeRoute(): NavDirections = MainNavDirections.homeRoute()

        fun welcomeRoute(shouldNavigateToHome: Boolean): NavDirections =
            MainNavDirections.welcomeRoute(shouldNavigateToHome)

        fun detailRoute(slug: String): NavDirections = MainNavDirections.detailRoute(slug)
    }
}
