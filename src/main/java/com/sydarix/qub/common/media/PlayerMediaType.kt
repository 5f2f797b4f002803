/*
 * Five player media kinds, keeping on-demand video apart from video streams and live radio.
 */
package com.sydarix.qub.common.media

enum class PlayerMediaType {
    MUSIC,

    VIDEO,

    VIDEO_STREAM,
    PODCAST,

    RADIO_LIVE
}
