/*
 * Singleton giving a new Moshi instance per build call, with Kotlin reflection adapters for Kotlin
 * classes.
 */
package app.network2

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapterFactory
import network.MoshiBuilder

object MoshiBuilderProvider: MoshiBuilder {
    override fun build(): Moshi {
        return Moshi.Builder()
            .add(MoshiAdapterFactory())
            .build()
    }
}
