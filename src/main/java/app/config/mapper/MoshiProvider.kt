/*
 * Builds the Moshi instance used for JSON mapping, adding reflective Kotlin class support and
 * preparing the OnlineConfiguration adapter.
 */
package app.config.mapper

import annotations.Keep2
import com.sydarix.qub.toolbox.config.OnlineConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.MoshiBuilder

@Keep2
internal object MoshiProvider : MoshiBuilder {

    /**
     * Each call returns a new Moshi instance, since this object holds no state.
     */
    override fun build(): Moshi =
        Moshi.Builder()
                .apply { addLast(KotlinJsonAdapterFactory()) }
            .build().also { it.adapter(OnlineConfiguration::class.java) } // creates the OnlineConfiguration adapter up front
}
