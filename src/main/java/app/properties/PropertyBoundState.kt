package app.properties

import annotations.Keep2
import h1.d0_2
import preferences.PreferencesStore

@Keep2
class PropertyBoundState(private val propertiesService: PreferencesStore) : PropertiesState {
    @d0_2
    private var selectedIndex: Int = -1

}
