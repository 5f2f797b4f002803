package serialization

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.MoshiBuilder

/** The plain Moshi of the network clients: Kotlin classes read by reflection, no custom adapters. */
object DefaultMoshiBuilder : MoshiBuilder {
    override fun build(): Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
}
