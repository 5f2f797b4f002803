/*
 * Checks that the feature flag checker enables a feature only when the flag group of its typology
 * turns it on. The flags are written as JSON under FEATURE_FLAGS_MAP_KEY in a preference store and
 * read back with readFeatureFlags, so the stored format is exercised too.
 */
package features

import android.app.Application
import android.content.Context
import app.browse.configOf
import app.config2.readFeatureFlags
import app.feature.ChromecastFeature
import app.feature.RelatedVideosFeature
import app.prefs.SharedPreferencesStore
import com.sydarix.qub.common.media.dto.TypologyEnum
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagCheckerTest {

    @Test
    fun featureIsOnlyEnabledWhenItsTypologyGroupTurnsItOn() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE)
        val store = SharedPreferencesStore(prefs)
        // The JSON has one group, VIDEO, with related videos on and Chromecast off; no other
        // typology has a group.
        store.putString("FEATURE_FLAGS_MAP_KEY", """{"VIDEO":{"relatedVideos":true,"chromecast":false}}""")
        val flags = store.readFeatureFlags()
        // The configuration service as the checker reads it: only its feature flags are asked for.
        val config = configOf("getFeatureFlags" to flags)
        val checker: FeatureChecker = FeatureFlagChecker(config)

        // The same typology gives opposite answers here, decided only by each feature's own flag
        // in the group.
        assertTrue(checker.isFeatureEnabled(RelatedVideosFeature(TypologyEnum.VIDEO)))
        assertFalse(checker.isFeatureEnabled(ChromecastFeature(TypologyEnum.VIDEO)))
        // A typology with no group, or a group without the flag, reads as disabled.
        assertFalse(checker.isFeatureEnabled(RelatedVideosFeature(TypologyEnum.AUDIO)))
    }
}
