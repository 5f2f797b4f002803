/*
 * Checks which segments a radio block's view model offers as upcoming once a block has loaded. Its
 * dependencies are dynamic proxies. Content details answer any call with a block of three segments
 * in activation order. Progressions answer null, and every feature check answers false.
 */
package radio

import android.app.Application
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import features.FeatureChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import qub.progression.ProgressionApi
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioBlockSegmentsTest {

    private fun segment(id: String, at: String) = AudioDto(uuid = id).apply { activationDate = at }

    @Test
    fun listeningFromASegmentQueuesItThenTheLaterSegments() {
        val segments = listOf(segment("9h", "2026-01-05T09:00:00"), segment("10h", "2026-01-05T10:00:00"), segment("11h", "2026-01-05T11:00:00"))
        // The slug is read from the call's first argument, so the loaded block carries the slug
        // passed to load.
        val content = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GetEntityDetailsUseCase::class.java)) { _, _, args ->
            CommonResult.success(RadioBlockDto(segments = segments).apply { slug = (args[0] as EntityDetailsParams).slug!! })
        } as GetEntityDetailsUseCase
        val progressions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProgressionApi::class.java)) { _, _, _ -> null } as ProgressionApi
        val features = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureChecker::class.java)) { _, _, _ -> false } as FeatureChecker
        val viewModel = RadioBlockViewModel(GetEntityDetailsWithProgressionUseCase(content, progressions), features)
        // The segments LiveData is observed, as a screen would, before the load starts.
        viewModel.segments.observeForever { }

        viewModel.load("block-slug")
        // The load's result is published once the main looper runs.
        ShadowLooper.idleMainLooper()

        // Starting from the middle segment gives it and the later one, never the earlier.
        assertEquals(listOf("10h", "11h"), viewModel.getUpcomingSegments(segments[1]).map { it.uuid })
        // With no starting segment, all three come back in order.
        assertEquals(listOf("9h", "10h", "11h"), viewModel.getUpcomingSegments(null).map { it.uuid })
    }
}
