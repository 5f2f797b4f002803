package serialization

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.pfu.search.model.Content
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import com.sydarix.qub.mobile.api2.moshi.adapters.EntityTopologyAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.PresentationFormatAdapter
import com.sydarix.qub.mobile.api2.moshi.adapters.VideoParentSubTypologyAdapter
import network.MoshiBuilder

/**
 * The Moshi of the network clients: Kotlin classes read by reflection, and the mobile service's
 * entities and presentations by their "discriminator", with the subtypes their model names (the search service's
 * contents by their "objectType"), and their typology,
 * presentation format and video parent subtypology through the mobile API's adapters.
 */
object DefaultMoshiBuilder : MoshiBuilder {
    private fun <T : Any> subtypesOf(base: Class<T>, label: String) = base.getAnnotation(JsonSubTypes::class.java)!!.value
        .fold(PolymorphicJsonAdapterFactory.of(base, label)) { factory, type ->
            factory.withSubtype(type.value.java.asSubclass(base), type.name)
        }

    override fun build(): Moshi = Moshi.Builder().add(subtypesOf(ReferenceEntity::class.java, "discriminator"))
        .add(subtypesOf(PresentationEntity::class.java, "discriminator")).add(subtypesOf(Content::class.java, "objectType"))
        .add(EntityTypology::class.java, EntityTopologyAdapter())
        .add(PresentationFormatEnum::class.java, PresentationFormatAdapter().nullSafe())
        .add(VideoParentSubTypology::class.java, VideoParentSubTypologyAdapter())
        .addLast(KotlinJsonAdapterFactory()).build()
}
