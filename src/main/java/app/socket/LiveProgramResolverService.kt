package app.socket

import app.livestream.LiveProgramResolver
import datetime.ProgramTime
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoStreamDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.schedule.VideoStreamRefresher
import clock.Clock
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Cache-aware program resolver.
 *
 * Cache mechanism:
 * - Stores last resolved [VideoStreamDto] per channel in [streamCache]
 * - If the cached program covers the current date → emit it from cache
 * - If the cache is missing or expired → clear that entry → resolve fresh
 * - The next resolve is scheduled from [VideoStreamDto.endDate] when present, otherwise after [CACHE_TTL_MILLIS]
 */
class LiveProgramResolverService(
    private val resolveLiveProgramUseCase: VideoStreamRefresher,
    private val clock: Clock,
) : LiveProgramResolver {

    companion object {
        /**
         * Fallback delay of 120000 ms, used when a program's end date gives no non-negative time
         * to wait.
         */
        private val CACHE_TTL_MILLIS: Long = TimeUnit.MINUTES.toMillis(2)
    }

    /**
     * Emits every resolved or cached [VideoStreamDto].
     */
    private val streamFlow = MutableSharedFlow<VideoStreamDto>()

    /**
     * Last successfully resolved [VideoStreamDto] per channel.
     */
    private var streamCache = mutableMapOf<String, VideoStreamDto>()

    private fun currentDate(): Date {
        return Calendar.getInstance().apply {
            timeInMillis = clock.currentTimeMillis()
        }.time
    }

    /**
     * Resolves program for a single [videoStreamDto] and emits to [streamFlow].
     * Fetches a fresh program and optionally stores it in cache.
     */
    private suspend fun resolveDirectProgram(
        coroutineScope: CoroutineScope,
        videoStreamDto: VideoStreamDto,
        useCache: Boolean,
    ) {
        // The entry is dropped before fetching, so a failed or non-SUCCESS refresh leaves the
        // channel uncached and the next cached resolve fetches again.
        streamCache.remove(videoStreamDto.channelSource)

        // Only a SUCCESS result with non-null data is emitted and rescheduled; any other outcome
        // ends the refresh chain for this channel.
        resolveLiveProgramUseCase.refreshVideoStream(videoStreamDto, currentDate())
            ?.takeIf { it.status == Status.SUCCESS }
            ?.data
            ?.let { resolvedDto ->
                if (useCache) {
                    // A result without channelSource is still emitted but never cached.
                    resolvedDto.channelSource?.let { key ->
                        streamCache[ key ] = resolvedDto
                    }
                }
                // With default MutableSharedFlow settings there is no replay or buffer, so a value
                // emitted while nobody collects is lost.
                streamFlow.emit(resolvedDto)
                scheduleNextResolve(coroutineScope, resolvedDto, resolvedDto.endDate)
            }
    }

    private fun scheduleNextResolve(
        coroutineScope: CoroutineScope,
        dto: VideoStreamDto,
        date: Date?,
    ) {
        // A null end date or one already past (negative TTL) falls back to CACHE_TTL_MILLIS.
        val delayMs = ProgramTime.ttlMillis(date)
            ?.takeIf { it >= 0 }
            ?: CACHE_TTL_MILLIS

        // Each success launches exactly one follow-up, so refreshes repeat until the scope is
        // cancelled or a refresh fails.
        coroutineScope.launch {
            delay(delayMs)
            // Scheduled refreshes pass useCache = true, so the channel's cache entry is replaced
            // with the fresh result.
            resolveDirectProgram(coroutineScope, dto, useCache = true)
        }
    }

    /**
     * Per channel:
     * - If [useCache] = true and cache is valid (current date within the cached program) → emit from cache
     * - If [useCache] = true and cache expired or missing → clear that entry → resolve fresh
     * - If [useCache] = false → bypass cache entirely → resolve fresh
     */
    override suspend fun resolveLivePrograms(
        coroutineScope: CoroutineScope,
        videoStreamDtoList: List<VideoStreamDto>,
        useCache: Boolean,
    ) {
        videoStreamDtoList.forEach { videoStreamDto ->
            if (!useCache) {
                resolveDirectProgram(coroutineScope, videoStreamDto, false)
                return@forEach
            }

            val cached = streamCache[ videoStreamDto.channelSource ]
            if (cached == null) {
                resolveDirectProgram(coroutineScope, videoStreamDto, useCache)
                return@forEach
            }

            val start = cached.startDate
            val end = cached.endDate

            when {
                // A cached program without both dates cannot be checked, so it is treated as
                // expired.
                start == null || end == null -> {
                    resolveDirectProgram(coroutineScope, videoStreamDto, useCache)
                }

                ProgramTime.isWithin(currentDate(), start, end) -> {
                    // A cache hit schedules no new resolve.
                    streamFlow.emit(cached)
                }

                else -> {
                    resolveDirectProgram(coroutineScope, videoStreamDto, useCache)
                }
            }
        }
    }

    override fun getVideoStreams(): SharedFlow<VideoStreamDto> {
        return streamFlow.asSharedFlow()
    }

}
