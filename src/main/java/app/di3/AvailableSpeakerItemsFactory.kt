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
 * Also needs an ActiveSpeakerItemUseCase binding, such as the one activeSpeakerItemUseCaseFactory builds
 * from these same three providers; without it, resolution throws.
 */
val AvailableSpeakerItemsFactory: Function2<Scope, ParametersHolder, AvailableSpeakerItemsUseCase> = { scope, _ ->
    GetAvailableSpeakerItemsUseCase(
        bluetoothSpeakerItemProvider = scope.get(SpeakerItemProvider::class),
        castSpeakerItemProvider = scope.get(RouteSpeakerItemProvider::class),
        speakerItemFactory = scope.get(SpeakerItemFactory::class),
        getActiveSpeakerItemUseCase = scope.get(ActiveSpeakerItemUseCase::class)
    )
}
