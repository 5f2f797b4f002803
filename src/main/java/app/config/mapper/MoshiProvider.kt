package app.config.mapper

import annotations.Keep2
import com.google.android.flexbox.i_2
import com.sydarix.qub.toolbox.config.OnlineConfiguration
import com.squareup.moshi.i0_2
import json.JsonAdapterFactory
import network.MoshiBuilder

@Keep2
internal object MoshiProvider : MoshiBuilder {

    /**
     * Each call builds a new instance, even though this provider is a single object.
     */
    override fun build(): i0_2 =
        i0_2(
            i_2(1)
                .apply { a(JsonAdapterFactory()) }
        ).also { it.a(OnlineConfiguration::class.java) } // creates the OnlineConfiguration adapter up front
}
