/*
 * Extension predicates on KeyEvent that sort keys by code into navigation, confirm, back and media
 * handling.
 */
package app.ui.input

import android.view.KeyEvent

fun KeyEvent.isUpKey() = keyCode == KeyEvent.KEYCODE_DPAD_UP

fun KeyEvent.isDownKey() = keyCode == KeyEvent.KEYCODE_DPAD_DOWN

fun KeyEvent.isRightKey() = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT

fun KeyEvent.isLeftKey() = keyCode == KeyEvent.KEYCODE_DPAD_LEFT

/**
 * Matches on key code only, so press and release both count; KEYCODE_BUTTON_A lets a gamepad A button
 * confirm.
 */
fun KeyEvent.isConfirmKey() = keyCode in listOf(
    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BUTTON_SELECT,
    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_NUMPAD_ENTER,
    KeyEvent.KEYCODE_BUTTON_A
)

/**
 * Unlike the other checks, this one also requires ACTION_DOWN, so a back release returns false.
 */
fun KeyEvent.isBackDown() = action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK

/**
 * DPAD_CENTER is left out here because it counts as a confirm key instead.
 */
fun KeyEvent.isDirectionalKey() = isRightKey() || isLeftKey() || isUpKey() || isDownKey()

fun KeyEvent.isMediaKey() = keyCode in listOf(
    KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_MEDIA_REWIND
)
