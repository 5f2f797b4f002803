/*
 * An optional label and progress, paired with a required video entity.
 */
package com.sydarix.qub.common.progression

import androidx.annotation.Keep

@Keep
data class CurrentEntityBody(
    val label: String?,
    val progress: Double?,
    val video: VideoPresentationEntity,
)
