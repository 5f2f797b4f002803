/*
 * The kinds of navigation step: navigate, external, play, or notification settings.
 */
package com.sydarix.qub.toolbox.multicontent.navigation

enum class StepType {
    NAVIGATE,
    EXTERNAL,
    PLAY,
    NOTIFICATIONS_SETTINGS
}
