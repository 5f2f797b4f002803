/*
 * Compares a nullable custom id with fixed string constants; null or any other string makes each
 * check return false.
 */
package app.customPage

object CustomIdChecks {
    private const val CHECK1 = "mobile-notifications"
    private const val CHECK2 = "real-estate-data"
    /**
     * Holds only CHECK2, so isInCustomIds matches "real-estate-data" but not
     * "mobile-notifications".
     */
    private val customIds = listOf(CHECK2)

    fun isMobileNotifications(customId: String?): Boolean {
        return customId == CHECK1
    }

    fun isRealEstateData(customId: String?): Boolean {
        return customId == CHECK2
    }

    fun isInCustomIds(customId: String?): Boolean {
        return customIds.contains(customId)
    }

}
