/*
 * Pairs an id with app names; the defaults allow construction without arguments.
 */
package com.sydarix.qub.api.slug.model

import androidx.annotation.Keep

@Keep
data class SlugAppSchemeSupported(
    val id: String = "",
    val supportedAppNames: List<String> = listOf(),
)
