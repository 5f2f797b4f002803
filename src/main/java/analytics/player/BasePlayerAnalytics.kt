/*
 * Turns player callbacks into analytics events and saved playback progression, with subclasses
 * supplying event sending, thresholds and source details. onProgress runs three throttled checks
 * in turn: a position event while playback is in its thirty-first second, a percentage event when
 * a new milestone is reached, and a periodic progression save routed through onBuffering. Each
 * progression save is launched on the given dispatcher in a fresh coroutine scope, so it runs
 * apart from the caller. The throttle times and last milestone are mutable per-instance state that
 * reset clears, while state is replaced whole by onPlaybackAnalytics.
 */
package analytics.player

import app.tracking.AnalyticsTracker
import app.tracking.PlaybackTracker
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.progression.ProgressionBody
import com.sydarix.qub.media.analytics.SourceTypeInfo
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import qub.progression.ProgressionBodyApi

abstract class BasePlayerAnalytics(
    private val analyticsEventService: AnalyticsTracker,
    private val progressionService: ProgressionBodyApi,
    private val dispatcher: CoroutineDispatcher,

) : PlaybackTracker {
    /**
     * Starts from the unknown-source default dto set in init and is replaced by whatever
     * createState returns on each onPlaybackAnalytics call.
     */
    lateinit var state: AnalyticsPlayerTrackingSourceInfo
    val defaultDto = AnalyticsDto(TrackingSourceType.SOURCE_TYPE_UNKNOWN.value)
    /**
     * Highest milestone already reported; shouldReportPercentage only reports milestones above it.
     */
    private var lastPercentage: Int = 0
    /**
     * Wall-clock millis of the last accepted periodic check; zero lets the first check pass at
     * once.
     */
    private var lastPeriodicTime: Long = 0L
    private var lastThirtySecondTime: Long = 0L
    var currentTrack: PlayableMedia? = null

    init {
        state = AnalyticsPlayerTrackingSourceInfo(defaultDto)
    }

    abstract fun createState(analyticsDto: AnalyticsDto?): AnalyticsPlayerTrackingSourceInfo
    abstract fun sendPositionEvent(mediaTrackDto: PlayableMedia?, currentPosition: Long)
    abstract fun sendPercentageEvent(mediaTrackDto: PlayableMedia?, currentPosition: Long, currentPercentage: Int?)
    abstract fun getPeriodMillis(): Long
    abstract fun getCompletionThreshold(): Float
    abstract fun getMaxPercentage(): Int
    abstract fun getEventParams(): Map<String, String>
    abstract fun getSourceTypeInfo(): SourceTypeInfo?
    abstract val familyType: FamilyTypeEnum

    override fun onTrackLoaded(mediaTrackDto: PlayableMedia) {
        CoroutineScope(dispatcher).launch {
            // Progression is saved as 100, so isCompleted is true whenever getCompletionThreshold
            // returns 100 or less.
            progressionService.saveProgression(createProgressionBody(mediaTrackDto, 100f))
        }
    }

    override fun onPlaybackAnalytics(dto: AnalyticsDto?) {
        state = createState(dto)
    }

    override fun onBuffering(
        mediaTrackDto: PlayableMedia,
        position: Long,
        duration: Long,
    ) {
        CoroutineScope(dispatcher).launch {
            // Float division: position 45000 of duration 180000 gives 25.0; a zero duration gives
            // Infinity, or NaN at position zero, instead of throwing.
            val progression = (position.toFloat() / duration.toFloat()) * 100
            progressionService.saveProgression(createProgressionBody(mediaTrackDto, progression))
        }
    }

    override fun onProgress(
        mediaTrackDto: PlayableMedia,
        position: Long,
        percentage: Int,
        duration: Long,
        currentPosition: Long,
    ) {
        val isThirtySeconds = shouldReportThirtySeconds(currentPosition)
        if (isThirtySeconds) {
            sendPositionEvent(mediaTrackDto, currentPosition)
        }

        val shouldReportPercentage = shouldReportPercentage(percentage)
        if (shouldReportPercentage) {
            // Passes lastPercentage, which the check just set to the milestone rather than the raw
            // percentage: 53 after 25 sends 50.
            sendPercentageEvent(mediaTrackDto, currentPosition, this.lastPercentage)
        }

        // Periodic saves reuse onBuffering, so progression is recomputed from position and
        // duration.
        if (shouldReportPeriodic(position)) {
            onBuffering(mediaTrackDto, position, duration)
        }
    }

    override fun onTrackChanged(mediaTrackDto: PlayableMedia?) {
        currentTrack = mediaTrackDto
    }

    open fun sendEvent(eventType: EventType, eventName: String, params: Map<String, String>?) {
        // Subclass params are added last, so on a duplicate key they override the caller's value;
        // null params leaves only the subclass params.
        val entries = (params?.toMutableMap() ?: mutableMapOf()).apply {
            putAll(getEventParams())
        }
        analyticsEventService.trackEvent(eventType, eventName, entries)
    }

    /**
     * Negative values become the string 0.0; anything else, NaN included, goes through toString
     * unchanged.
     */
    private fun formatProgression(progression: Float): String =
        if (progression < 0.0) "0.0" else progression.toString()

    // Reports only when a new milestone (25, 50, 75, max) is crossed
    private fun shouldReportPercentage(currentPercentage: Int): Boolean =
        (lastPercentage < currentPercentage
                && roundToMilestone(currentPercentage)?.let { rounded ->
            if (lastPercentage < rounded) {
                // A jump records only the milestone reached: going from 10 to 80 stores 75 and
                // reports once, skipping 25 and 50.
                lastPercentage = rounded
                true
            } else false
        } == true)

    // At most once per second, and only near the start of each period
    private fun shouldReportPeriodic(currentPosition: Long): Boolean {
        // With period 10000 and position 20300 the remainder is 300, under 600, so this passes if
        // a second of wall time has gone by; getPeriodMillis must be non-zero, because a Long
        // remainder by zero throws.
        val now = Calendar.getInstance().timeInMillis
        return (now - lastPeriodicTime >= 1000L &&
                currentPosition % getPeriodMillis() < 600L).also {
            if (it) lastPeriodicTime = now
        }
    }

    private fun shouldReportThirtySeconds(currentPosition: Long): Boolean {
        // True only while the position is 30000 to 30999 ms, and at most once per wall-clock
        // second inside that window.
        val now = Calendar.getInstance().timeInMillis
        return (now - lastThirtySecondTime >= 1000L &&
                isThirtySeconds(currentPosition)).also {
            if (it) lastThirtySecondTime = now
        }
    }

    /**
     * Clears only the throttles and the milestone; state and currentTrack are kept.
     */
    override fun reset() {
        lastThirtySecondTime = 0L
        lastPeriodicTime = 0L
        lastPercentage = 0
    }

    // A blank pfuId falls back to the external id; a missing pfuId stays null
    private fun createProgressionBody(mediaTrackDto: PlayableMedia,progression: Float) = ProgressionBody(
            contentId = mediaTrackDto.pfuId?.ifBlank { mediaTrackDto.externalId ?: "" },
            progress = formatProgression(progression),
            mediaType = mediaTrackDto.subTypology,
            isCompleted = progression >= getCompletionThreshold(),
            hidden = mediaTrackDto.isHiddenForRecentlyPlayed,
            relatedAttributes = buildRelatedAttributes(mediaTrackDto.pfuId.takeIf { !it.isNullOrBlank() }, mediaTrackDto.externalId),
            context = buildContext(getSourceTypeInfo(), mediaTrackDto),
            owner = mediaTrackDto.owner
        )

    /**
     * Returns null when neither id is usable; the external id is passed unchanged, so it may be
     * blank when the other id is set.
     */
    private fun buildRelatedAttributes(pfuId: String?, externalId: String?): ProgressionBody.RelatedAttributes? {
        if (pfuId.isNullOrBlank() && externalId.isNullOrBlank()) return null
        return ProgressionBody.RelatedAttributes(
            qubId = pfuId?.takeIf { it.isNotBlank() },
            qobuzId = externalId
        )
    }

    private fun buildContext(sourceInfo: SourceTypeInfo?, mediaTrackDto: PlayableMedia?): ProgressionBody.Context? {
        // No context unless the source info exists and has a non-blank id or external id;
        // contextId prefers the non-blank id.
        if (sourceInfo == null) return null
        if (sourceInfo.id.isNullOrBlank() && sourceInfo.externalId.isNullOrBlank()) return null

        return ProgressionBody.Context(
            contextId = sourceInfo.id?.takeIf { it.isNotBlank() } ?: sourceInfo.externalId,
            mediaType = sourceInfo.mediaType?.value,
            familyType = familyType.value,
            owner = mediaTrackDto?.owner,
            relatedAttributes = buildRelatedAttributes(sourceInfo.id, sourceInfo.externalId),
        )
    }

    private fun roundToMilestone(currentPercentage: Int): Int? =
        when {
            // With a max of 100, 30 maps to 25, 60 to 50, 99 to 75 and 100 to 100; anything below
            // 25 gives null, so nothing is reported.
            currentPercentage in 25..49 -> 25
            currentPercentage in 50..74 -> 50
            currentPercentage in 75..<getMaxPercentage() -> 75
            currentPercentage >= getMaxPercentage() -> getMaxPercentage()
            else -> null
        }

    /**
     * Integer division truncates, so 30999 ms still counts as 30 seconds.
     */
    private fun isThirtySeconds(currentPosition: Long): Boolean =
        (currentPosition / 1000).toInt() == 30
}
