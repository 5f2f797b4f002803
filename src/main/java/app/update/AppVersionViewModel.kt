package app.update

import app.config2.AppConfigSource
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import usecase.AppUpdateSaveUserResponseUseCase
import usecase.GetVersionStatusUseCase

/**
 * The app update check of the main screen.
 */
class AppVersionViewModel(
    getVersionStatusUseCase: GetVersionStatusUseCase,
    appUpdateSaveUserResponseUseCase: AppUpdateSaveUserResponseUseCase,
    appConfigSource: AppConfigSource,
    familyType: FamilyTypeEnum,
    version: String,
) : BaseAppCheckVersionViewModel(getVersionStatusUseCase, appUpdateSaveUserResponseUseCase, appConfigSource, familyType, version)
