/*
 * Fetches channel schedules for a date range: it formats the start date and a date numOfDaysToLoad
 * days later as yyyy-MM-dd strings, passes both to the schedule API and maps the response to DTOs.
 * Failures become an error result, while coroutine cancellation is rethrown.
 */
package data.provider

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import app.content.mapper.toChannelScheduleDtosFromResponse
import app.remote.ScheduleApi
import app.schedule3.ChannelScheduleFetcher
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException

/**
 * Client that retrieves Schedule data from CDS API.
 */
class ChannelScheduleProvider(private val channelScheduleService: ScheduleApi) :
    ChannelScheduleFetcher {

    /**
     * adds specified number of days to the date provided.
     */
    private fun addDays(startDate: Date, offset: Int): Date {
        // Adding days to the local date-time in the system zone keeps the same wall-clock time
        // across a daylight-saving change.
        return Date.from(
            startDate.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .plusDays(offset.toLong())
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )
    }

    override suspend fun fetchSchedules(startDate: Date, numOfDaysToLoad: Int) : CommonResult<List<ChannelScheduleDto>> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CANADA_FRENCH)
        // The formatter uses the system default time zone, so each string is the device's local
        // calendar day.
        val startDateString = dateFormat.format(startDate)
        // With numOfDaysToLoad 0, both strings are equal.
        val endDateString = dateFormat.format(addDays(startDate, numOfDaysToLoad))

        return try {
            val channelScheduleResponse = channelScheduleService.getChannelSchedule(
                startDateString, endDateString
            )
            CommonResult.success(
                channelScheduleResponse.toChannelScheduleDtosFromResponse()
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an error
            // result.
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
