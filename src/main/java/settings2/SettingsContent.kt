/*
 * Maps each settings topic to the string resource used as its title. SettingsViewModel publishes
 * that title and, for three of the topics, a config URL.
 */
package settings2

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydarix.tvaplus.R

@Keep
sealed class SettingsContent(@StringRes val titleRes: Int?) {
    object ContactSupport : SettingsContent(R.string.hint_settings_contact_support)
    object PrivacyPolicy : SettingsContent(R.string.hint_settings_privacy_policy)
    object TermsOfUse : SettingsContent(R.string.hint_settings_terms_of_use)
    object SignUp : SettingsContent(R.string.hint_settings_sign_up)
    object ChangeAccount : SettingsContent(R.string.hint_settings_change_account)
    object RemoveAccount : SettingsContent(R.string.hint_settings_remove_account)
}
