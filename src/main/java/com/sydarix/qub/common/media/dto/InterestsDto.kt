/*
 * Splits interests into primary and secondary lists, neither of them null.
 */
package com.sydarix.qub.common.media.dto

data class InterestsDto(
    val primaries: List<InterestDto>,
    val secondaries: List<InterestDto>
)
