/*
 * Turns the selection of a radio stream into a one-shot refresh signal. When the selected content
 * is an AudioStreamDto with a next schedule start, a timer is armed with that delay. When it
 * fires, TIMER_WENT_OFF is emitted on the caller's coroutine scope into a shared flow that keeps
 * no replay. stop cancels the timer.
 */
package app.player

import annotations.Keep2
import com.sydarix.qub.common.home.RefreshStateEnum
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import media.player.RefreshController
import timer.RadioScheduleTimer

@Keep2
class RadioScheduleInfoService(private val radioScheduleTimer: RadioScheduleTimer) : RefreshController {

    private val radioStateFlow = MutableSharedFlow<RefreshStateEnum>()

    override fun onContentSelected(content: PlayableMedia?, coroutineScope: CoroutineScope) {
        if (content is AudioStreamDto) {
            // The delay is computed from the current wall-clock time; a null result schedules
            // nothing, as does any content that is not a stream.
            val nextRadioScheduleStartDelay = content.getNextRadioScheduleStartDelay(System.currentTimeMillis())
            if (nextRadioScheduleStartDelay != null) {
                radioScheduleTimer.schedule(nextRadioScheduleStartDelay.toLong()) {
                    coroutineScope.launch {
                        radioStateFlow.emit(RefreshStateEnum.TIMER_WENT_OFF)
                    }
                }
            }
        }
    }

    override fun getRefreshState(): SharedFlow<RefreshStateEnum> = radioStateFlow.asSharedFlow()

    override fun stop() {
        radioScheduleTimer.cancel()
    }
}
