/*
 * Audio stream kinds, each carrying its name as a string value.
 */
package com.sydarix.googlecast.track

enum class AudioStreamType(val value: String) {
    RADIO("RADIO"),
    MUSIC("MUSIC")
}
