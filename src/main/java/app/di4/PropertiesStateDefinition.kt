/*
 * Koin factory that returns a PropertyBoundState backed by the scope's PreferencesStore, typed as
 * the PropertiesState interface so callers see only that interface.
 */
package app.di4

import preferences.PreferencesStore
import app.properties.PropertiesState
import app.properties.PropertyBoundState

object PropertiesStateDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PropertiesState> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): PropertiesState =
        PropertyBoundState(
            viewModelScope.get(PreferencesStore::class, null, null)
        )
}
