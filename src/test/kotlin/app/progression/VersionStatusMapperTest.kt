/*
 * Checks that toVersionStatusDto maps the mobile service's VersionStatus flags to an update state
 * plus version name, across three flag combinations.
 */
package app.progression

import android.app.Application
import com.sydarix.pfu.mobile.service.model.VersionStatus
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mobile API's version answer as the update check reads it: a forced update wins over a suggested one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionStatusMapperTest {
    @Test
    fun forcedWinsOverSuggestedAndNoFlagIsNone() {
        // With both flags set the result is still FORCE, so the first flag is checked before the
        // second.
        assertEquals(VersionStatusDto(AppUpdateState.FORCE, "3.1"), VersionStatus(true, true, "3.1").toVersionStatusDto())
        assertEquals(VersionStatusDto(AppUpdateState.SUGGESTED, "3.1"), VersionStatus(false, true, "3.1").toVersionStatusDto())
        // With neither flag and a null version the result is NONE, and the null version comes out
        // as an empty version name.
        assertEquals(VersionStatusDto(AppUpdateState.NONE, ""), VersionStatus(false, false, null).toVersionStatusDto())
    }
}
