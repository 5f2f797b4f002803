package app.util3

import preferences.PreferencesStore

/**
 * Keeps the PreferencesStore given at construction; exposes no members.
 */
class PropertiesHolder(
    private val propertiesService: PreferencesStore,
)
