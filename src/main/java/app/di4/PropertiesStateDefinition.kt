package app.di4

import preferences.PreferencesStore
import app.properties.PropertiesState
import app.properties.PropertyBoundState

object PropertiesStateDefinition : Function2<d10.a_2, a10.a_2, PropertiesState> {
    /**
     * The return type is the PropertiesState interface, backed by PropertyBoundState over
     * PreferencesStore.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): PropertiesState =
        PropertyBoundState(
            viewModelScope.get(PreferencesStore::class, null, null)
        )
}
