/*
 * Supplies fresh navigation directions to the main fragment through a companion getter.
 */
package ade.tv.main.ui.splash

import app.core.MainNavDirections

abstract class SplashComponents {

    companion object Holder {
        val bindingProvider
            get() = MainNavDirections.mainFragment()
    }
}
