/*
 * Declares a source of a string key-value map with non-null values.
 */
package app.analytics

interface PropertiesProvider {
    val properties: Map<String, String>
}
