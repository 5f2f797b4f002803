package model

/**
 * One real-estate transaction as the widget service lists it (WidgetApi, v1/widget): the
 * property's content id, its address, the sale date and the amount.
 */
data class Transaction(
    val contentId: String = "",
    val addressStreet: String? = null,
    val addressCity: String? = null,
    val addressZipCode: String? = null,
    val date: String? = null,
    val amount: Long? = null,
)
