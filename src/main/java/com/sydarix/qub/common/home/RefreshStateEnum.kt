package com.sydarix.qub.common.home

/**
 * Both values describe a refresh timer that has already run out.
 */
enum class RefreshStateEnum {
    ALREADY_EXPIRED, // Case where the refresh timer set has already expired.
    TIMER_WENT_OFF, // case where the refresh timer has gone off.
}
