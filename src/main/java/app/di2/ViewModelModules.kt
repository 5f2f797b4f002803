/*
 * Koin module registering the splash, webview and story webview view models, each built from
 * Koin-resolved dependencies.
 */
package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import stories.StoryWebviewViewModel
import ui.splash.SplashViewModel
import webcontent.WebviewViewModel

object ViewModelModules {
    val module: Module = module {
        viewModel { SplashViewModel(get(), get()) }
        viewModel { WebviewViewModel(get()) }
        // Uses the dependency registered under the ANALYTICS_EVENT_SERVICE qualifier, not an
        // unqualified one.
        viewModel { StoryWebviewViewModel(get(named("ANALYTICS_EVENT_SERVICE"))) }
    }
}
