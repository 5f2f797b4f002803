/*
 * Two card width modes, either full width or screen width.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.multi

enum class CardMultiWidthEnum {
    FULL_WIDTH,

    SCREEN_WIDTH,
}
