/*
 * Contract for writing an object's fields into a map and reading them back.
 */
package app.content.model

interface MapSerializable {
    fun toMap(map: MutableMap<Any, Any?>)
    fun fromMap(map: Map<Any, Any?>): Any?
}
