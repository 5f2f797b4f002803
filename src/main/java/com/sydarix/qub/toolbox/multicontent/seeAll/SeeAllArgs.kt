package com.sydarix.qub.toolbox.multicontent.seeAll

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation arguments of [MultiContentSeeAllFragment]: the slug to load, the toolbar title,
 * the media type and owner sent with the screen event, and an optional tracking id.
 */
data class SeeAllArgs(
    val slug: String,
    val title: String,
    val mediaType: String,
    val owner: String,
    val trackingId: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeAllArgs {
            bundle.classLoader = SeeAllArgs::class.java.classLoader
            fun required(name: String) = bundle.getString(name)
                ?: throw IllegalArgumentException("Required argument \"$name\" is missing or null")
            return SeeAllArgs(required("slug"), required("title"), required("mediaType"), required("owner"), bundle.getString("trackingId"))
        }
    }
}
