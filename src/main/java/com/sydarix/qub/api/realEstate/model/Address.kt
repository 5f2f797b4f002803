/*
 * Holds street, zip code and city, each of which may be null.
 */
package com.sydarix.qub.api.realEstate.model

import androidx.annotation.Keep

@Keep
data class Address(

    val street: String?,

    val zipCode: String?,

    val city: String?
)
