package app.di4

import preferences.PreferencesStore
import app.util3.PropertiesHolder

object PropertiesHolderDefinition : Function2<d10.a_2, a10.a_2, PropertiesHolder> {
    /**
     * PropertiesHolder takes only PreferencesStore, just as PropertyBoundState does.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): PropertiesHolder {

        return PropertiesHolder(
            viewModelScope.get(PreferencesStore::class, null, null))
    }
}
