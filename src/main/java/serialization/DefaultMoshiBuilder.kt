package serialization

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import com.sydarix.qub.mobile.api2.moshi.adapters.EntityTopologyAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.PresentationFormatAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.VideoParentSubTypologyAdapter
import network.MoshiBuilder

/**
 * The Moshi of the network clients: Kotlin classes read by reflection, and the mobile service's
 * entities by their "discriminator", with the subtypes their model names (the search service's
 * contents by their "objectType"), and their typology,
 * presentation format and video parent subtypology through the mobile API's adapters.
 */
object DefaultMoshiBuilder : MoshiBuilder {
    private val entities = ReferenceEntity::class.java.getAnnotation(JsonSubTypes::class.java)!!.value
        .fold(PolymorphicJsonAdapterFactory.of(ReferenceEntity::class.java, "discriminator")) { factory, type ->
            factory.withSubtype(type.value.java.asSubclass(ReferenceEntity::class.java), type.name)
        }

    private val contents = Content::class.java.getAnnotation(JsonSubTypes::class.java)!!.value
        .fold(PolymorphicJsonAdapterFactory.of(Content::class.java, "objectType")) { factory, type ->
            factory.withSubtype(type.value.java.asSubclass(Content::class.java), type.name)
        }

    override fun build(): Moshi = Moshi.Builder().add(entities).add(contents)
        .add(EntityTypology::class.java, EntityTopologyAdapter())
        .add(PresentationFormatEnum::class.java, PresentationFormatAdapter().nullSafe())
        .add(VideoParentSubTypology::class.java, VideoParentSubTypologyAdapter())
        .addLast(KotlinJsonAdapterFactory()).build()
}
