package ade.tv.main.ui.splash

import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.BaseSplashFragment
import ui.splash.SplashViewModel

class SplashFragment : BaseSplashFragment() {

    /**
     * Koin supplies this view model, scoped to this fragment.
     */
    override val viewModel: SplashViewModel by viewModel()

    /**
     * Runs the navigation calls below, in order, once the splash finishes.
     */
    override fun onSplashComplete() {
        navController.W()
        navController.F().Q(R.id.mainFragment)
        navController.S(SplashComponents.bindingProvider)
    }
}
