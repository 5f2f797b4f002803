/*
 * Orders schedule entries by start time, earliest first, so the next upcoming show comes first.
 */
package com.sydarix.qub.common.media.dto

import java.util.Comparator

internal class StartDateComparator : Comparator<AudioShowRadioScheduleDto> {
    override fun compare(
        a: AudioShowRadioScheduleDto,
        b: AudioShowRadioScheduleDto
    ) = a.startDateInMillis.compareTo(b.startDateInMillis)
}
