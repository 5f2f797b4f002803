/*
 * Stores lists as JSON strings in a preferences store under a caller-chosen key. Each call builds
 * a fresh Moshi adapter for one fixed list type. Failed writes store an empty array, and failed
 * reads return an empty list, with the error logged.
 */
package app.socket

import app.prefs2.KeyValueStore
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter
import logging.Logger2
import network.MoshiBuilder
import preferences.PreferencesStore
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.squareup.moshi.Types

class ContentListCache(
    private val moshiBuilder: MoshiBuilder,
    private val propertiesService: PreferencesStore,
    private val loggerService: Logger2
) : KeyValueStore {
    companion object {
    }

    private val listType: ParameterizedType = Types.newParameterizedType(
        List::class.java,
        *arrayOf<Type>(
            ContentDto::class.java,
            ContentDtoAdapter::class.java
        )
    )

    override fun put(key: String, items: List<Any>) {
        val adapter = moshiBuilder.build().adapter<List<Any>>(listType)

        // Only AssertionError is caught here, so other serialization exceptions reach the caller.
        // On that error "[]" is stored, and the key still holds a readable empty array.
        val jsonList = try {
            adapter.toJson(items)
        } catch (e: AssertionError) {
            loggerService.logErrorWithMessage(e,
                "An error occurred while trying to call JsonWriter.toJson extension")
            "[]"
        }

        propertiesService.putString(key, jsonList)
    }

    override fun <T> get(key: String): List<T> {
        val adapter = moshiBuilder.build().adapter<List<T>>(listType)
        val jsonList = propertiesService.getOptionalString(key, null)
        // A missing key, a parse exception or a JSON null all end in an empty list. The cast
        // checks only the List type, not its elements against T.
        return if (jsonList != null) {
            try {
                // A result that is not a list falls back to an empty list.
                adapter.fromJson(jsonList) as? List<T> ?: emptyList()
            } catch (e: Exception) {
                loggerService.logErrorWithMessage(e,
                    "An error occurred while trying to call JsonWriter.fromJson extension")
                emptyList()
            }
        } else {
            emptyList()
        }

    }

}
