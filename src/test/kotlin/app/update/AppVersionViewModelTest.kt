/*
 * Checks AppVersionViewModel against a stub version service whose reply status is read from the
 * mutable state field, with preferences kept in a real SharedPreferences file. Each
 * checkedViewModel call builds a fresh view model over the same preferences, runs checkVersion,
 * and idles the main looper so the LiveData holds the result. The test answers the suggested
 * version and expects a new view model to offer nothing. It then switches to FORCE and expects the
 * prompt again, this time with the forced flag set.
 */
package app.update

import android.app.Application
import android.content.Context
import android.os.Looper
import app.browse.configOf
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateDto
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import io.PlatformVersionStatusUseCase
import io.UserPreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import version.VersionStatusService

/**
 * The app update prompt: a suggested update is offered until the user answers that version, a
 * forced one every time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppVersionViewModelTest {
    /**
     * This is read on every fetch, so changing it between view models changes what the service
     * reports.
     */
    private var state = AppUpdateState.SUGGESTED
    private val service = object : VersionStatusService {
        override suspend fun fetchVersionStatus(family: FamilyTypeEnum, platform: String, appVersion: String, majorOsVersion: String?) =
            CommonResult.success(VersionStatusDto(state, "2.0.0"))
    }
    /**
     * The same preferences object goes to both the use case and the view model, which is what
     * carries the saved answer into the next check.
     */
    private val preferences = UserPreferencesProvider(
        SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE))
    )
    private val config = configOf("getAppConfig" to AppConfigDto(tvaPlusStoreUrl = "market://tvaplus"))

    private fun checkedViewModel() = AppVersionViewModel(
        PlatformVersionStatusUseCase(preferences, service, "androidtv"), preferences, config, FamilyTypeEnum.TVAPLUS, "1.15.0"
    ).apply { checkVersion("35"); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun suggestedUpdateStopsOnceAnsweredWhileForcedUpdateStays() {
        val first = checkedViewModel()
        // The update carries the store URL from the app config, false because the update is only
        // suggested, and the version that the service reported.
        assertEquals(AppUpdateDto("market://tvaplus", false, "2.0.0"), first.appUpdateLiveData.value)

        first.saveAppUpdateUserResponse("2.0.0")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(checkedViewModel().appUpdateLiveData.value)

        state = AppUpdateState.FORCE
        assertEquals(AppUpdateDto("market://tvaplus", true, "2.0.0"), checkedViewModel().appUpdateLiveData.value)
    }
}
