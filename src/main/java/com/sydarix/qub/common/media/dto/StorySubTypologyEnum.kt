/*
 * Lists the sub-typologies of a story; each value equals its constant name.
 */
package com.sydarix.qub.common.media.dto

enum class StorySubTypologyEnum(val value: String) {
    COLUMN("COLUMN"),
    HUBLO("HUBLO"),
    STORY("STORY"),
    IMMERSIVE_STORY("IMMERSIVE_STORY");
}
