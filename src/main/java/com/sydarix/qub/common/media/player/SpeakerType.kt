/*
 * Names where audio goes: the device itself, Bluetooth, or a cast target.
 */
package com.sydarix.qub.common.media.player

enum class SpeakerType{
    DEVICE, BLUETOOTH, CAST
}
