/*
 * Holds the lock-screen state for exclusive-content dialogs, where one permission details value
 * feeds every text and image LiveData, and each reads null while the details are null. The QR
 * string follows the same value after a short delay. An unlock click on an in-app link posts
 * LandOnHomeSetting, which the dialog turns into navigation.
 */
package app.exclusivecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.OttAuthenticationService
import app.config2.AppConfigSource
import app.deeplink.EmbedLinkHandler
import app.json2.letIfNotBlank
import app.navigation.LandOnHomeSetting
import app.permission.PermissionGroupChecker
import android.net.Uri
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import features.FeatureChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.ViewEvent
import viewmodel2.AuthViewModel
import annotations.Keep2

@Keep2
class ExclusiveContentDialogVm(
    authService: OttAuthenticationService,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService: FeatureChecker
) : AuthViewModel(authService, permissionService, configService, featureFlagService) {

    val lockTitle: LiveData<String?> get() = lockTitleLiveData
    val lockMessage: LiveData<String?> get() = lockMessageLiveData
    val lockImage: LiveData<String?> get() = lockImageLiveData
    /**
     * This is read from config on each access rather than cached.
     */
    val fallbackImage: String get() = configService.accessConfig.baseUrl
    val helpText: LiveData<String?> get() = helpTextLiveData
    val unlockMessage: LiveData<String?> get() = unlockMessageLiveData
    val helpMessage: LiveData<String?> get() = helpMessageLiveData
    val qrString: LiveData<String> get() = qrStringLiveData

    private val qrStringLiveData = MediatorLiveData<String>()

    private val closeRequests = MutableLiveData<Unit>()

    private val permissionLiveData = MutableLiveData<PermissionDetailsDto?>()

    private val lockTitleLiveData = permissionLiveData.map { it?.lockTitle }
    private val lockImageLiveData: LiveData<String?> =
        permissionLiveData.map { it?.lockImage }
    private val lockMessageLiveData = permissionLiveData.map { it?.lockMessage }
    private val helpTextLiveData = permissionLiveData.map { it?.helpText }
    private val unlockMessageLiveData = permissionLiveData.map { it?.unlockMessage }
    private val helpMessageLiveData = permissionLiveData.map { it?.helpMessage }

    /**
     * This must stay below permissionLiveData and qrStringLiveData, because they are not yet set
     * while the earlier initializers run.
     */
    init {
        // The QR code points to the help link, or to the default help page when none is given
        qrStringLiveData.addSource(permissionLiveData) { details ->
            updateQrString(details?.helpLink?.letIfNotBlank { it } ?: HELP_URL)
        }
    }

    private fun updateQrString(value: String) {
        // Each call starts its own coroutine and none is cancelled, so two updates within 250 ms
        // both arrive, each one 250 ms after its call.
        viewModelScope.launch {
            delay(250L)
            qrStringLiveData.value = value
        }
    }

    fun updatePermissionDetails(details: PermissionDetailsDto?) {
        permissionLiveData.value = details
    }

    fun onUnlockClicked() {
        // Uses the details last set by the dialog, so a click before the first resume finds null
        // and does nothing.
        val detailUnlockLink: String? = permissionLiveData.value?.unlockLink

        // Only unlock links handled inside the app lead to the upgrade flow
        val internalUnlockLink = detailUnlockLink?.letIfNotBlank { unlockLink ->

            val invalidBranching = Uri.parse(unlockLink)
            EmbedLinkHandler.isLocalLink(invalidBranching)

        } == true

        // The comparison with true makes a missing link count as external. postValue delivers the
        // event on the main thread later.
        if (internalUnlockLink) {
            events.postValue(LandOnHomeSetting(false))
        }
    }


    companion object {
        private val HELP_URL = "https://help.example/fr_FR/download-app"
    }

    @Keep2
    object CloseEvent: ViewEvent

}
