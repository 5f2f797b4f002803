/*
 * PropertiesState implementation holding a PreferencesStore and a selected index starting at -1,
 * marked VisibleForTesting through the d0_2 alias.
 */
package app.properties

import annotations.Keep2
import androidx.annotation.VisibleForTesting as d0_2
import preferences.PreferencesStore

@Keep2
class PropertyBoundState(private val propertiesService: PreferencesStore) : PropertiesState {
    @d0_2
    private var selectedIndex: Int = -1

}
