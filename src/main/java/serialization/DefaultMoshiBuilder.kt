package serialization

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import network.MoshiBuilder

/**
 * The Moshi of the network clients: Kotlin classes read by reflection, and the mobile service's
 * entities by their "discriminator", with the subtypes their model names.
 */
object DefaultMoshiBuilder : MoshiBuilder {
    private val entities = ReferenceEntity::class.java.getAnnotation(JsonSubTypes::class.java)!!.value
        .fold(PolymorphicJsonAdapterFactory.of(ReferenceEntity::class.java, "discriminator")) { factory, type ->
            factory.withSubtype(type.value.java.asSubclass(ReferenceEntity::class.java), type.name)
        }

    override fun build(): Moshi = Moshi.Builder().add(entities).addLast(KotlinJsonAdapterFactory()).build()
}
