/*
 * Koin definition that builds GetActiveSpeakerItemUseCase from three bindings resolved in the
 * caller's scope and exposes it as ActiveSpeakerItemUseCase.
 */
package app.di3

import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemFactory
import app.speaker.SpeakerItemProvider
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.GetActiveSpeakerItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and scope.get throws if any of the three bindings is missing.
 */
val activeSpeakerItemUseCaseFactory: Function2<Scope, ParametersHolder, ActiveSpeakerItemUseCase> = { scope, _ ->
    GetActiveSpeakerItemUseCase(
        bluetoothSpeakerItemProvider = scope.get(SpeakerItemProvider::class),
        castSpeakerItemProvider = scope.get(RouteSpeakerItemProvider::class),
        speakerItemFactory = scope.get(SpeakerItemFactory::class)
    )
}
