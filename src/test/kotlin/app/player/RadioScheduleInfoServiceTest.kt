/*
 * Checks that a radio schedule info service emits TIMER_WENT_OFF on its refresh flow when the
 * selected station's next show starts. It also checks that nothing arrives within the timeout once
 * stop is called right after selection. The helper subscribes first and waits for the
 * subscription, then selects the content and optionally stops. It then takes the first refresh, or
 * null on timeout.
 */
package app.player

import android.app.Application
import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.AudioShowRadioScheduleDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timer.RadioScheduleTimer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioScheduleInfoServiceTest {

    /**
     * The schedule's only show starts delayMs after the current wall-clock time, so the timer's
     * wait is measured from when this station is built.
     */
    private fun stationWithShowIn(delayMs: Long) = AudioStreamDto(
        "Show", "Station", "key", "mount",
        listOf(AudioShowRadioScheduleDto(startDateInMillis = System.currentTimeMillis() + delayMs)),
    )

    private fun firstRefreshWithin(stopFirst: Boolean): RefreshStateEnum? = runBlocking {
        // A separate Default-dispatcher scope is given to the service for its timer work and
        // cancelled at the end, so no job outlives the helper.
        val scope = CoroutineScope(Dispatchers.Default)
        val service = RadioScheduleInfoService(RadioScheduleTimer())
        val subscribed = CompletableDeferred<Unit>()
        // withTimeoutOrNull turns "no emission within 1500 ms" into null; 1500 ms leaves ample
        // room above the 200 ms show start.
        val refresh = async(Dispatchers.Default) { withTimeoutOrNull(1500) { service.getRefreshState().onSubscription { subscribed.complete(Unit) }.first() } }
        subscribed.await() // the flow replays nothing: the collector must be there before the timer fires
        service.onContentSelected(stationWithShowIn(200), scope)
        // stop comes right after selection, long before the 200 ms start, so a stopped service
        // must already have dropped the pending timer for the null result to hold.
        if (stopFirst) service.stop()
        refresh.await().also { scope.cancel() }
    }

    @Test
    fun theNextShowStartRefreshesTheRadioInfoUnlessStopped() {
        assertEquals(RefreshStateEnum.TIMER_WENT_OFF, firstRefreshWithin(stopFirst = false))
        assertNull(firstRefreshWithin(stopFirst = true))
    }
}
