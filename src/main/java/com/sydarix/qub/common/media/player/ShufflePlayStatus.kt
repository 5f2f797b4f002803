/*
 * Three exclusive modes: play, shuffle, or neither.
 */
package com.sydarix.qub.common.media.player

enum class  ShufflePlayStatus {
    PLAY, SHUFFLE, NONE
}
