package app.properties

/**
 * The properties state the app module provides; PropertyBoundState keeps it over PreferencesStore.
 */
interface PropertiesState
