/*
 * Asks for the app's version status and turns a forced or suggested update into an AppUpdateDto on
 * appUpdateLiveData for the screen to observe. checkVersion runs the use case in viewModelScope,
 * and handleVersionStatus and notifyAppUpdate filter the result. Only a SUCCESS with non-null data
 * and a FORCE or SUGGESTED state publishes anything. saveAppUpdateUserResponse is separate: it
 * records the user's answer for a suggested version and reports nothing back.
 */
package app.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateDto
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import app.config2.AppConfigSource
import kotlinx.coroutines.launch
import usecase.AppUpdateSaveUserResponseUseCase
import usecase.GetVersionStatusUseCase

open class BaseAppCheckVersionViewModel(
    private val getVersionStatusUseCase: GetVersionStatusUseCase,
    private val appUpdateSaveUserResponseUseCase: AppUpdateSaveUserResponseUseCase,
    private val configService: AppConfigSource,
    private val familyTypeEnum: FamilyTypeEnum,
    private val appName: String
) : ViewModel() {

    /**
     * Observers read it, but the private setter means only this class can swap in another LiveData
     * instance.
     */
    var appUpdateLiveData = MutableLiveData<AppUpdateDto>()
        private set

    /**
     * Both branches build the same store URL and suggested version and differ only in
     * isForceUpdate. Any other state leaves the LiveData holding its previous value.
     */
    private fun notifyAppUpdate(versionStatusDto: VersionStatusDto) {
        when {
            versionStatusDto.appUpdateState == AppUpdateState.FORCE ->
                appUpdateLiveData.setValue(
                    AppUpdateDto(
                        storeUrl = configService.appConfig.tvaPlusStoreUrl,
                        isForceUpdate = true,
                        suggestedVersion = versionStatusDto.suggestedVersion
                    )
                )

            versionStatusDto.appUpdateState == AppUpdateState.SUGGESTED ->
                appUpdateLiveData.setValue(
                    AppUpdateDto(
                        storeUrl = configService.appConfig.tvaPlusStoreUrl,
                        isForceUpdate = false,
                        suggestedVersion = versionStatusDto.suggestedVersion
                    )
                )

            else -> {}
        }
    }

    private fun handleVersionStatus(result: CommonResult<VersionStatusDto>) {
        when {
            result.status == Status.SUCCESS -> {
                // A successful result without data ends silently, just like a failed status.
                val versionStatusDto = result.data ?: return
                notifyAppUpdate(versionStatusDto)
            }
        }
    }

    open fun checkVersion(suggestedAppVersion: String?) {
        viewModelScope.launch {
            // The view model's own familyTypeEnum and appName are sent with the caller's version,
            // which may be null, and no failure is reported to observers.
            val crs = getVersionStatusUseCase.execute(familyTypeEnum, appName, suggestedAppVersion)
            handleVersionStatus(crs)
        }
    }

    /**
     * The result of the save is dropped, so callers can't tell whether it succeeded.
     */
    fun saveAppUpdateUserResponse(suggestedAppVersion: String) {
        viewModelScope.launch {
            appUpdateSaveUserResponseUseCase.execute(suggestedAppVersion)
        }
    }

}
