package region

/** The holder of the user's stored preferences (region saver and session). */
interface UserPreferences
