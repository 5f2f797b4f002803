package com.sydarix.qub.common.media.dto

/**
 * The kind of a downloaded file, named as the download sources give it (mediaTypeForDownload); it
 * also names the folder the file is stored in.
 */
enum class MediaType {
    TRACK,
    AUDIO,
    EPISODE
}
