/*
 * Serializable holder pairing a list of string entries with an optional ContentDto container.
 */
package com.sydarix.qub.toolbox.music.track

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.io.Serializable

@Keep
data class TracksListModel(
    val list: List<String> = emptyList(),
    val container: ContentDto? = null
) : Serializable
