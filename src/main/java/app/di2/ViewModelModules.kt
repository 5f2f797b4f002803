package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import shows.ShowsViewModel
import ui.splash.SplashViewModel

object ViewModelModules {
    val module: Module = module {
        // Both constructor arguments come from the Koin graph, and the instance is kept in the
        // owner's ViewModelStore.
        viewModel { SplashViewModel(get(), get()) }
        viewModel { ShowsViewModel(get(), get(), get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get(), get(), get()) }
    }
}
