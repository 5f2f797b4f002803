package com.sydarix.qub.common.media.dto

/** A real-estate transaction: the property's content id, its address, the sale date and amount. */
data class TransactionDto(
    val contentId: String,
    val addressStreet: String? = null,
    val addressCity: String? = null,
    val addressZipCode: String? = null,
    val date: String? = null,
    val amount: Long? = null,
)
