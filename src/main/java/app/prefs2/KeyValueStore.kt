/*
 * Declares storing a list under a string key and reading it back typed.
 */
package app.prefs2

interface KeyValueStore {

    fun put(key: String, value: List<Any>)

    fun <T>get(key: String): List<T>
}
