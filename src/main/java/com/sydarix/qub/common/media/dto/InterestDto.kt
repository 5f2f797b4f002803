/*
 * One interest with its ids, name and slug; typology may be null.
 */
package com.sydarix.qub.common.media.dto

data class InterestDto(
    val id: String,
    val name: String,
    val externalId: String,
    val slug: String,
    val typology: TypologyEnum? = null
)
