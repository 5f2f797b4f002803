/*
 * Storage for longs, ints, booleans, strings and string sets, keyed by string. Here it holds the
 * anonymous identifier and the connected flag.
 */
package preferences

/**
 * Key-value persistence API for preferences.
 */
interface PreferencesStore{
    /**
     * The return type is nullable even though a default is passed, so callers must still handle
     * null. getInt behaves the same way.
     */
    fun getLong(key: String, defaultValue: Long): Long?
    fun putLong(key: String, value: Long)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putStringSet(key: String, value: Set<String>)

    fun getInt(key: String, defaultValue: Int): Int?
    fun putInt(key: String, value: Int)

    fun putString(key: String, value: String)
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?

    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String?): String?
    fun contains(key: String): Boolean
    fun remove(key: String): Boolean
    /**
     * AnonymousIdUseCase passes a null default here and treats a null result as a missing key.
     */
    fun getOptionalString(key: String, defaultValue: String?): String?
}
