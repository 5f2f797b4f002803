/*
 * Supplies SpeakerBindings, aliased here as SpeakerModuleContract, with a new SpeakerModule.
 */
package app.di3

import un.speaker.SpeakerModule
import un.speaker.SpeakerBindings as SpeakerModuleContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It makes no scope lookups, so it has no dependencies.
 */
val NoArgProviderFactory: Function2<Scope, ParametersHolder, SpeakerModuleContract> = { _, _ ->
    SpeakerModule()
}
