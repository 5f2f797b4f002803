/*
 * Creates a PlayerEventsViewModel over the offline library, the download state store and the
 * content playback controller, all taken from the Koin scope.
 */
package app.di4

import app.player.PlayerEventsViewModel
import app.player2.ContentPlaybackController
import download.DownloadStateStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import offline.library.OfflineLibrary

object PlayerEventsViewModelDefinition : Lambda<PlayerEventsViewModel>(2),
    Function2<Scope, ParametersHolder, PlayerEventsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PlayerEventsViewModel {
        // Koin's get throws if any of these three types lacks a definition, so this view model
        // resolves only once all of them are registered.
        return PlayerEventsViewModel(
            scope.get<OfflineLibrary>(),
            scope.get<DownloadStateStore>(),
            scope.get<ContentPlaybackController>(),
        )
    }
}
