/*
 * Wraps Moshi's next ContainerEntity adapter to filter containers while reading. Writing passes
 * straight through, but reading drops a container whose associated entities list is empty unless
 * it is marked for lazy fetching. The nested Factory puts the wrapper in place only for
 * unannotated ContainerEntity types.
 */
package json

import com.squareup.moshi.Types
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ContainerEntityJsonAdapter(private val delegate: JsonAdapter<ContainerEntity>) :
    JsonAdapter<ContainerEntity>() {

    override fun toJson(writer: JsonWriter, value: ContainerEntity?) {
        writeContainer(writer, value)
    }

    override fun fromJson(reader: JsonReader): ContainerEntity? {
        val result = delegate.fromJson(reader) ?: return null

        return result.takeIf {
            // For example, null associatedEntities keeps the result, and an empty list with
            // lazyFetch true keeps it, but an empty list with lazyFetch false or null returns
            // null.
            result.associatedEntities?.isEmpty() != true || result.lazyFetch == true
        }
    }

    fun writeContainer(writer: JsonWriter, entity: ContainerEntity?) {
        delegate.toJson(writer, entity)
    }

    internal object Factory : JsonAdapter.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // If there are any annotations, we can't support this type.
            return if (annotations.isNotEmpty()) {
                null
            } else when (Types.getRawType(type)) {
                ContainerEntity::class.java -> {
                    // nextAdapter skips this factory, so the delegate is the adapter Moshi would
                    // otherwise pick and wrapping does not recurse.
                    val delegate = moshi.nextAdapter<ContainerEntity>(this, type, annotations)
                    ContainerEntityJsonAdapter(delegate)
                }
                else -> null
            }
        }
    }
}
