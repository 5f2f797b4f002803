/*
 * Holds Connect API endpoints, client and guest credentials, and connection-incentive settings.
 * Every field has a default: most are empty strings, and the incentive timing defaults to
 * 86,400,000 ms, which is 24 hours. isComplete decides whether the values present are enough to
 * use.
 */
package app.config2

/// URL and Client Id, Client Secret for the Connect API
data class ConnectConfigDto(
    val authEndpoint: String = "",
    val callback: String = "",
    val clientId: String = "",
    val clientSecret: String = "",
    val disconnectCallback: String = "",
    val disconnectEndpoint: String = "",
    val disconnectUrl: String = "",
    val deleteProfileCallback: String = "",
    val deleteProfileEndpoint: String = "",
    val deleteProfileUrl: String = "",
    val guestClientId: String = "",
    val guestClientSecret: String = "",
    val guestTokenUrl: String = "",
    val tokenEndpoint: String = "",
    val url: String = "",
    val urlAndroidTV: String = "",
    val urlAmazonTV: String = "",
    val registerEndpoint: String = "",
    val theme: String = "",
    val host: String = "",
    val platformName: String = "",
    val subscriptionForm: String = "",
    val nativeWebviewQueryParam: String = "",
    val logoutQueryParam: String = "",
    val offlineDisconnectionDelayDays: Int = 0,
    val incentiveConnectionEnabled: Boolean = true,
    val incentiveConnectionNumberOfScreens: Int = 2,
    val incentiveConnectionTitle: String = "",
    val incentiveConnectionMessages: List<String> = emptyList(),
    val incentiveConnectionTimingMs: Long = 86400000L
) {
    /**
     * Requires exactly eleven fields to be non-blank. clientSecret, the guest, delete-profile and
     * TV fields, host and the incentive settings are not checked. So a config built from defaults
     * alone is never complete, while one that lacks only clientSecret still is.
     */
    fun isComplete(): Boolean {
        return !callback.isNullOrBlank() && !clientId.isNullOrBlank() &&
                !authEndpoint.isNullOrBlank() && !disconnectCallback.isNullOrBlank() &&
                !disconnectEndpoint.isNullOrBlank() && !tokenEndpoint.isNullOrBlank() &&
                !url.isNullOrBlank() && !registerEndpoint.isNullOrBlank() &&
                !theme.isNullOrBlank() && !nativeWebviewQueryParam.isNullOrBlank() &&
                !logoutQueryParam.isNullOrBlank()
    }
}
