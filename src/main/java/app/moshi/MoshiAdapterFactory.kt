/*
 * Builds the app's Moshi instance by registering, in order, the date and time adapters, a
 * polymorphic adapter for search Content keyed on objectType, one for content-delivery
 * ReferenceEntity subtypes read from its Jackson JsonSubTypes annotation, a value-based adapter
 * for PresentationFormatEnum, then ContentDtoAdapter and the reflective Kotlin adapter factory.
 * Moshi consults added adapters in the order they were added, so the reflective factory placed
 * last only handles types none of the earlier ones claim. Building fails with a
 * NullPointerException if ReferenceEntity carries no JsonSubTypes annotation.
 */
package app.moshi

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationFormatEnum
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.pfu.search.model.Audio
import com.sydarix.pfu.search.model.AudioShow
import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.pfu.search.model.Channel
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.search.model.CustomPage
import com.sydarix.pfu.search.model.Feed
import com.sydarix.pfu.search.model.Story
import com.sydarix.pfu.search.model.Video
import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.moshi.ContentDtoAdapter
import com.sydarix.qub.network.moshi.LocalDateAdapter
import com.sydarix.qub.network.moshi.MoshiDateAdapter
import com.sydarix.qub.network.moshi.OffsetDateTimeAdapter
import com.sydarix.qub.network.moshi.TimeInstantAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import network.MoshiBuilder
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory as PolymorphicAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ExtraAdapterFactory

object MoshiAdapterFactory : MoshiBuilder {

    override fun build(): Moshi {
        val moshiBuilder = Moshi.Builder()
        moshiBuilder.apply {
            // Registered first, so these date and time adapters take precedence over everything
            // added after them.
            apply {
                add(TimeInstantAdapter())
                add(OffsetDateTimeAdapter())
                add(LocalDateAdapter())
                add(MoshiDateAdapter())
            }
            // The subtype comes from the string in objectType, and AudioShow is read from the
            // label TelraFen rather than its class name; with no default set, an unlisted label
            // makes reading fail.
            add(
                PolymorphicAdapterFactory.of(Content::class.java, "objectType")
                    .withSubtype(Audio::class.java, "Audio")
                    .withSubtype(AudioShow::class.java, "TelraFen")
                    .withSubtype(BookVariant::class.java, "BookVariant")
                    .withSubtype(Channel::class.java, "Channel")
                    .withSubtype(Feed::class.java, "Feed")
                    .withSubtype(Story::class.java, "Story")
                    .withSubtype(Video::class.java, "Video")
                    .withSubtype(VideoShow::class.java, "VideoShow")
                    .withSubtype(CustomPage::class.java, "CustomPage"),
            )
            // Content-delivery entities pick theirs from the "discriminator" field, among the
            // subtypes their model lists.
            add(ReferenceEntity::class.java.getAnnotation(JsonSubTypes::class.java)!!.value
                .fold(PolymorphicAdapterFactory.of(ReferenceEntity::class.java, "discriminator")) { factory, type ->
                    factory.withSubtype(type.value.java.asSubclass(ReferenceEntity::class.java), type.name)
                })
            // Their presentation formats travel as their values ("16x9"), as the model's
            // fromValue and getValue read and write them.
            add(PresentationFormatEnum::class.java, object : JsonAdapter<PresentationFormatEnum>() {
                // The string read is handed straight to fromValue, so its handling of an unknown
                // value decides the result; a token that is not a string makes nextString throw.
                override fun fromJson(reader: JsonReader) = PresentationFormatEnum.fromValue(reader.nextString())
                // Wrapped by nullSafe below, so a JSON null reads as null and a null value writes
                // null without reaching these methods; value?.value is only a guard.
                override fun toJson(writer: JsonWriter, value: PresentationFormatEnum?) { writer.value(value?.value) }
            }.nullSafe())

            apply {
                // Added before the reflective factory so it wins for the types it handles.
                add(ContentDtoAdapter())
                // Kept last because KotlinJsonAdapterFactory can build an adapter for any Kotlin
                // class, which would shadow anything added after it.
                add(ExtraAdapterFactory())
            }
        }

        // Each call builds a new Moshi instance; nothing is cached in this object.
        return moshiBuilder.build()

    }
}
