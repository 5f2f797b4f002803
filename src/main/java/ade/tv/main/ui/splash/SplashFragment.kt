/*
 * Splash fragment that gets its view model from Koin and, when the splash finishes, hands
 * navigation over to the main fragment.
 */
package ade.tv.main.ui.splash

import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.splash.SplashFragment as BaseSplashFragment
import ui.splash.SplashViewModel

class SplashFragment : BaseSplashFragment() {

    override val viewModel: SplashViewModel by viewModel()

    override fun onSplashComplete() {
        // Pops the splash and makes main the graph's start destination before navigating, so the
        // splash does not stay on the back stack beneath main.
        navController.popBackStack()
        navController.graph.setStartDestination(R.id.mainFragment)
        navController.navigate(SplashComponents.bindingProvider)
    }
}
