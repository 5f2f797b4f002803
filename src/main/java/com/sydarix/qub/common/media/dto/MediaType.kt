package com.sydarix.qub.common.media.dto

/**
 * Kind of a downloaded file; its name is the folder the file is stored in.
 */
enum class MediaType {
    AUDIO,
    EPISODE,
    HLS,
    TRACK
}
