/*
 * Each call to invoke constructs a new PropertiesHolder around the PreferencesStore resolved from
 * the scope. Whether that instance is reused depends on how this definition is registered.
 */
package app.di4

import preferences.PreferencesStore
import app.util3.PropertiesHolder

object PropertiesHolderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PropertiesHolder> {
    override fun invoke(viewModelScope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): PropertiesHolder {

        return PropertiesHolder(
            viewModelScope.get(PreferencesStore::class, null, null))
    }
}
