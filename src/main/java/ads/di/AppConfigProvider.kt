package ads.di

/**
 * The Brightcove account, policy key and player id an application hands the ads module.
 */
interface AppConfigProvider {
    val accountId: String
    val policyKey: String
    val playerId: String
}
