/*
 * Describes one download by name and media type, with a mutable url, state and optional enqueue
 * id.
 */
package com.sydarix.qub.common.download.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.MediaType

@Keep
data class DownloadTaskDto(
    val name: String,
    var url: String?,
    val mediaType: MediaType,
    var state: DownloadState,
    var enqueueId: Long? = null
) {
    /**
     * Only name decides equality and hash, so tasks that differ in url, state or enqueue id count
     * as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        return other is DownloadTaskDto && this.name == other.name
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }
}
