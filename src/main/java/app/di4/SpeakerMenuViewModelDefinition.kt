/*
 * Builds SpeakerMenuViewModel from four lookups in constructor order, and two of those types come
 * in through import aliases.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import app.speaker.AvailableSpeakerItemProvider
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import speakermenu.SpeakerMenuViewModel
import usecase.ChangeSpeakerUseCase as SpeakerRepository
import usecase.ShouldDismissSpeakerMenuUseCase as SpeakerSettings
import app.auth.session.SessionStore

/**
 * SpeakerRepository and SpeakerSettings are import aliases for ChangeSpeakerUseCase and
 * ShouldDismissSpeakerMenuUseCase. SessionStore is resolved under the QUB_CONNECT_AUTH_SERVICE
 * name, not unqualified.
 */
internal val SpeakerMenuViewModelDefinition: ViewModelScope.(ParametersHolder) -> SpeakerMenuViewModel = {
   SpeakerMenuViewModel(
      get(AvailableSpeakerItemProvider::class, null, null),
      get(SpeakerRepository::class, null, null),
      get(SpeakerSettings::class, null, null),
      get(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null)
   )
}
