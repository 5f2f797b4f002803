package app.properties

import annotations.Keep2
import androidx.annotation.VisibleForTesting
import preferences.PreferencesStore

@Keep2
class PropertyBoundState(private val propertiesService: PreferencesStore) : PropertiesState {
    @VisibleForTesting
    private var selectedIndex: Int = -1

}
