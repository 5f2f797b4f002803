package app.di4

import a10.ParametersHolder
import app.speaker.AvailableSpeakerItemProvider
import b10.QualifierFactory
import d10.ViewModelScope
import eldaria.EldaRiaViewModel
import un.speaker.SpeakerRepository
import un.speaker.SpeakerSettings
import app.auth.session.SessionStore

/**
 * SessionStore is resolved under a named qualifier. The other three use the unqualified binding
 * for their type.
 */
internal val AuthServiceDefinition: ViewModelScope.(ParametersHolder) -> EldaRiaViewModel = {
   EldaRiaViewModel(
      get(AvailableSpeakerItemProvider::class, null, null),
      get(SpeakerRepository::class, null, null),
      get(SpeakerSettings::class, null, null),
      get(SessionStore::class, QualifierFactory.named("QUB_CONNECT_AUTH_SERVICE"), null)
   )
}
