package app.di3

import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemFactory
import app.speaker.SpeakerItemProvider
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.AvailableSpeakerItemsUseCase
import un.speaker.GetAvailableSpeakerItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Also needs an ActiveSpeakerItemUseCase binding, such as the one composedSourceFactory builds
 * from these same three providers; without it, resolution throws.
 */
val AvailableSpeakerItemsFactory: Function2<Scope, ParametersHolder, AvailableSpeakerItemsUseCase> = { scope, _ ->
    GetAvailableSpeakerItemsUseCase(
        audioSourceRepository = scope.get(SpeakerItemProvider::class),
        routeMetadataRepository = scope.get(RouteSpeakerItemProvider::class),
        speakerItemFactory = scope.get(SpeakerItemFactory::class),
        activeSpeakerItemUseCase = scope.get(ActiveSpeakerItemUseCase::class)
    )
}
