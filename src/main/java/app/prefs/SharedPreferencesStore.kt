/*
 * Wraps Android SharedPreferences behind the PreferencesStore interface, mapping each typed get,
 * put, contains and remove call to the matching SharedPreferences call. Every write opens its own
 * editor and calls apply(), so each put or remove is saved on its own, with no batching.
 */
package app.prefs

import android.content.SharedPreferences
import preferences.PreferencesStore

class SharedPreferencesStore(private val prefs: SharedPreferences) : PreferencesStore {
    override fun getLong(key: String, defValue: Long): Long? = prefs.getLong(key, defValue)

    override fun putLong(key: String, value: Long) {
        // apply() updates the in-memory values before it returns and writes to disk in the
        // background, so a read right after sees the new value.
        prefs.edit().putLong(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getOptionalString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * toSet() hands callers their own copy, since the set SharedPreferences returns must not be
     * modified.
     */
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = prefs.getStringSet(key, defValues)?.toSet()

    override fun putStringSet(key: String, value: Set<String>) {
        prefs.edit().putStringSet(key, value).apply()
    }

    override fun getInt(key: String, defValue: Int): Int? = prefs.getInt(key, defValue)

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun contains(key: String): Boolean = prefs.contains(key)

    // Removes the key and reports whether it is gone afterwards.
    override fun remove(key: String): Boolean {
        prefs.edit().remove(key).apply()
        // apply() has already updated the in-memory map, so this contains check sees the removal
        // at once.
        return !prefs.contains(key)
    }
}
