package com.sydarix.qub.toolbox.gallaNia.compose

enum class ShowDirectIconsEnum {
    SHOW_LIVE_VIDEO_ICON, /* LIVE VIDEO ICON */
    SHOW_IN_DIRECT_ICON /* IN DIRECT ICON */
}
