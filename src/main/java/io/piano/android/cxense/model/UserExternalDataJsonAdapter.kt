/*
 * Reads and writes UserExternalData as a JSON object with type, id and profile keys, the last
 * filling the items property. Each key is read into a local; after the object ends, missing or
 * null keys become errors, all reported in one JsonDataException, and only then is the object
 * built.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserExternalDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserExternalData>() {
    private val options =
        JsonReader.Options.of("type", "id", "profile")

    /**
     * One String adapter is shared by type and id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val itemsAdapter: JsonAdapter<List<ExternalItem>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, ExternalItem::class.java
        ), emptySet(),
            "items")

    override fun toString(): String = "GeneratedJsonAdapter(UserExternalData)"

    override fun fromJson(reader: JsonReader):
            UserExternalData? {
        var type: String? = null
        var id: String? = null
        var items: List<ExternalItem>? = null
        // Each flag records that its key arrived with a null value, so the matching
        // missing-property check below is skipped and the key gets only one error.
        var typeSet = false
        var idSet = false
        var profileSet = false
        var errors: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val newValue = stringAdapter.fromJson(reader)
                    if (newValue == null) {
                        errors = ModelHelpers.unexpectedNull("type", "type", reader, errors)
                        typeSet = true
                    } else {
                        type = newValue
                    }
                }
                1 -> {
                    val newValue = stringAdapter.fromJson(reader)
                    if (newValue == null) {
                        errors = ModelHelpers.unexpectedNull("id", "id", reader, errors)
                        idSet = true
                    } else {
                        id = newValue
                    }
                }
                2 -> {
                    val newValue = itemsAdapter.fromJson(reader)
                    if (newValue == null) {
                        // The error names the property items but the JSON key profile, matching
                        // the @Json rename on the class.
                        errors = ModelHelpers.unexpectedNull("items", "profile", reader, errors)
                        profileSet = true
                    } else items = newValue
                }
            }
        }
        reader.endObject()

        // The three checks run independently, so {"type":"a"} yields two errors, for id and for
        // profile, in one exception rather than stopping at the first.
        if (type == null && !typeSet)
            errors = ModelHelpers.missingProperty("type", "type", reader, errors)
        if (id == null && !idSet)
            errors = ModelHelpers.missingProperty("id", "id", reader, errors)
        if (items == null && !profileSet)
            errors = ModelHelpers.missingProperty("items", "profile", reader, errors)

        if (errors.isNotEmpty())
            throw JsonDataException(errors.joinToString("\n"))

        // The !! casts hold only because a null at any of these points would already have produced
        // an error and the throw above.
        return UserExternalData(
            type!!,
            id!!,
            items!!
        )
    }

    override fun toJson(writer: JsonWriter, value: UserExternalData?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the order type, id, profile; type and id are read from the inherited
        // UserIdentity properties.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("profile")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
