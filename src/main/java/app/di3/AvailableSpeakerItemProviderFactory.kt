/*
 * Koin definition lambda that assembles the AvailableSpeakerItemProvider as a SpeakerItemService
 * fed from five unqualified scope lookups. Each call to invoke looks them up again, and how long
 * each one lives is decided by its own registration.
 */
package app.di3

import app.speaker.AvailableSpeakerItemProvider
import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemProvider
import app.speaker.SpeakerItemService
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.AvailableSpeakerItemsUseCase
import threading.MainHandler
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class AvailableSpeakerItemProviderFactory : Lambda<AvailableSpeakerItemProvider>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, AvailableSpeakerItemProvider> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): AvailableSpeakerItemProvider {
        // Every lookup uses get, so a missing definition for any of the five makes the whole
        // resolution fail. MainHandler is taken from the scope rather than built here;
        // MainLooperHandlerFactory is what builds one.
        return SpeakerItemService(scope.get<SpeakerItemProvider>(SpeakerItemProvider::class, null, null), scope.get<RouteSpeakerItemProvider>(RouteSpeakerItemProvider::class, null, null), scope.get<AvailableSpeakerItemsUseCase>(AvailableSpeakerItemsUseCase::class, null, null), scope.get<ActiveSpeakerItemUseCase>(ActiveSpeakerItemUseCase::class, null, null), scope.get<MainHandler>(MainHandler::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AvailableSpeakerItemProviderFactory()
    }
}
