/*
 * View model for the settings screen, built on AuthViewModel's auth and config services. In init
 * it derives the session email, display name and default content from userLiveData. Focus events
 * then drive the content title and the optional page URL. onSettingsShown ends the session through
 * the auth service.
 */
package settings2

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth.OttAuthenticationService
import app.auth4.email
import app.config2.AppConfigSource
import app.permission.PermissionGroupChecker
import app.util.stripScheme
import features.FeatureChecker
import viewmodel2.AuthViewModel

@Keep
class SettingsViewModel(
    configService: AppConfigSource,
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    featureFlagService: FeatureChecker
) : AuthViewModel(authService, permissionService, configService, featureFlagService) {
    /**
     * Set once at construction and never updated.
     */
    private val appVersionLiveData: LiveData<String> = MutableLiveData(getAppVersion())

    private val sessionLiveData = MediatorLiveData<String?>()
    private val flagLiveData = MediatorLiveData<String?>()
    private val urlLiveData = MutableLiveData<String?>()
    private val contentLiveData = MediatorLiveData<Int?>()

    private fun getAppVersion(): String {
        return "1.15.0(2024070201)"
    }

    init {
        // Recomputed on each userLiveData emission, reading the email from the auth service rather
        // than from the emitted value.
        sessionLiveData.addSource(userLiveData) {
            sessionLiveData.value = authService.userSession?.email
        }

        flagLiveData.addSource(userLiveData) {
            flagLiveData.value = getUserDisplayName()
        }

        contentLiveData.addSource(userLiveData) {
            // A true emission shows SignUp content, and false shows ChangeAccount. Either way it
            // also resets the URL to null.
            showContent(if (it) {
                SettingsContent.SignUp
            } else {
                SettingsContent.ChangeAccount
            })
        }
    }

    fun getVersionLiveData() = appVersionLiveData
    fun getContentLiveData() = contentLiveData
    fun getUrlLiveData() = urlLiveData
    fun getSessionLiveData() = sessionLiveData
    fun getFlagLiveData() = flagLiveData

    fun onSettingsShown() {
        // Logs out through the auth service with true; called from the fragment's logout
        // confirmation.
        authService.logout(true)
    }

    fun showContent(settingsContent: SettingsContent) {
        contentLiveData.value = settingsContent.titleRes
        // Only three topics have a page. Every other topic yields null.
        val url = when (settingsContent) {
            SettingsContent.ContactSupport -> configService.appConfig.helpCenterUrl
            SettingsContent.PrivacyPolicy -> configService.appConfig.privacyPolicyUrl
            SettingsContent.TermsOfUse -> configService.appConfig.termsOfUseUrl
            else -> null
        }

        // A null URL clears any page left from an earlier topic. Otherwise the URL is published
        // after stripScheme.
        urlLiveData.value = url?.stripScheme()
    }
}
