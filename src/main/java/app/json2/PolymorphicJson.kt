/*
 * Converts between JSON and Kotlin values with Moshi and tags objects by class name.
 * writePolymorphic emits an object whose first key, "discriminator", holds the qualified class
 * name, then the toMap output or map entries, recursing through writeValue. readPolymorphic
 * reverses this: when the first key is "discriminator" and names a MapSerializable class, it
 * builds that class from the collected map, and otherwise it returns the plain map.
 */
package app.json2

import app.content.model.MapSerializable
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.BufferedSource
import kotlin.reflect.KClass

/**
 * Only the first key is checked for the discriminator, which is why writePolymorphic writes it
 * first. An empty object leaves parsed null, so null is returned.
 */
fun JsonReader.readPolymorphic(): Any? {
    val result: MutableMap<Any, Any?> = mutableMapOf()
    var ref: Any? = null
    var parsed: Any? = null
    if (peek() != JsonReader.Token.NULL) {
        beginObject()
        if (hasNext()) {
            val key = nextName()
            if (key == "discriminator") {
                result[key] = readJsonValue()
                val discr = result["discriminator"]
                // Loads the class without running its initializers. An unknown name throws
                // ClassNotFoundException, and newInstance below needs an accessible no-argument
                // constructor.
                val discrKlass: Class<*> = Class.forName("$discr", false, MapSerializable::class.java.classLoader)
                if (MapSerializable::class.java.isAssignableFrom(discrKlass)) {
                    val discrKlass2: KClass<*> = discrKlass.kotlin
                    ref = discrKlass2.java.newInstance()
                }
            }
            if (key != "discriminator") {
                result[key] = readValue(this)
            }
            while (hasNext()) {
                val newKey = nextName()
                val value: Any? = readValue(this)
                result[newKey] = value
            }
            parsed = result
            ref.let {
                if (it is MapSerializable) {
                    parsed = it.fromMap(result)
                }
            }
        }
        endObject()
    }
    return parsed
}

/**
 * Nested objects recurse into readPolymorphic and arrays become lists built element by element.
 * Other scalars come from readJsonValue, which yields numbers as Double.
 */
private fun readValue(reader: JsonReader): Any? {
    return when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> reader.readPolymorphic()
        JsonReader.Token.BEGIN_ARRAY -> {
            reader.beginArray()
            val result = mutableListOf<Any?>()
            while (reader.hasNext()) {
                val element: Any? = readValue(reader)
                result.add(element)
            }
            reader.endArray()
            result
        }
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        else -> reader.readJsonValue()
    }
}

/**
 * Map is tested before MapSerializable, so an object that is both is written as a plain map with
 * no discriminator. Unsupported types become JSON null.
 */
private fun writeValue(writer: JsonWriter, value: Any?): Unit {
    when {
        value == null -> writer.nullValue()
        value is String -> writer.value(value)
        value is Int -> writer.value(value)
        value is Double -> writer.value(value)
        value is Long -> writer.value(value)
        value is Number -> writer.value(value)
        value is Boolean  -> writer.value(value)
        value is BufferedSource -> writer.value(value)
        value is Collection<*> -> {
            writer.beginArray()
            value.forEach { element -> writeValue(writer, element) }
            writer.endArray()
        }
        value is Map<*, *> -> {
            writer.beginObject()
            value.entries.forEach { entry ->
                writer.name("${entry.key}")
                writeValue(writer, entry.value)
            }
            writer.endObject()
        }
        value is MapSerializable -> writer.writePolymorphic(value)
        else -> writer.nullValue()
    }
}

fun JsonWriter.writePolymorphic(obj: Any?): Unit {
    val result = obj?.let {
        val result2 = mutableMapOf<Any, Any?>()
        // Classes with no qualified name, such as anonymous ones, get an empty discriminator.
        val discriminator: String = (it::class.qualifiedName ?: "")
        when (obj) {
            is MapSerializable -> obj.toMap(result2)
            is Map<*, *> -> result2.putAll((obj as Map<Any, Any?>).toMutableMap())
            else -> result2
        }
        beginObject()
        name("discriminator")
        value(discriminator)
        result2.entries.forEach { entry ->
            name("${entry.key}")
            writeValue(this, entry.value)
        }
        endObject()
        this
    }
    // A null obj skips the let block and is written as JSON null.
    if (result == null) {
        writeValue(this, null)
    }
}
