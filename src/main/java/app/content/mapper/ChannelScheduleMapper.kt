/*
 * Turns a channel-schedule HTTP response into one schedule DTO per channel, each with its entries.
 * Data flows from the response body's items through toChannelScheduleDtos and toChannelScheduleDto
 * to toChannelScheduleContentDto, where start and end strings become Date values.
 */
package app.content.mapper

import com.sydarix.qub.cds.android.service.model.schedule.GetChannelScheduleResponse
import com.sydarix.qub.cds.android.service.model.schedule.TvaTvSchedule
import com.sydarix.qub.cds.android.service.model.schedule.TvaTvScheduleEntry
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleDto
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import retrofit2.Response
import java.util.Date

/**
 * The string's offset is dropped, so 2024-06-01T20:00Z becomes 20:00 in Montreal (UTC-4 in June),
 * which is 2024-06-02T00:00Z. A malformed date string throws from parse, and nothing here catches
 * it.
 */
fun TvaTvScheduleEntry.toChannelScheduleContentDto(): ChannelScheduleContentDto {
    return ChannelScheduleContentDto(
        webLive = webLive,
        // The parsed local date-time is kept and placed in the Montreal time zone
        dateStart = Date(
            OffsetDateTime.parse(dateStart).atZoneSimilarLocal(ZoneId.of("America/Montreal")).toInstant().toEpochMilli()
        ),
        dateEnd = Date(
            OffsetDateTime.parse(dateEnd).atZoneSimilarLocal(ZoneId.of("America/Montreal")).toInstant().toEpochMilli()
        ),
        episodeTitle = episodeTitle,
        serieTitle = serieTitle,
        seriesSlug = seriesSlug,
        seriesImage = seriesImage?.toRatioImages(),
        seriesSourceLogo = seriesSourceLogo?.toRatioImage()
    )
}

fun TvaTvSchedule.toChannelScheduleDto(): ChannelScheduleDto {
    return ChannelScheduleDto(
        tvChannel = tvChannel,
        items = items.map { it.toChannelScheduleContentDto() },
    )
}

fun List<TvaTvSchedule>.toChannelScheduleDtos(): List<ChannelScheduleDto> {
    return this.map { it.toChannelScheduleDto() }
}

/**
 * A null response, a null body or a null items list gives null, not an empty list.
 */
fun Response<GetChannelScheduleResponse>?.toChannelScheduleDtosFromResponse(): List<ChannelScheduleDto>? {
    return this?.body()?.items?.toChannelScheduleDtos()
}
