package com.sydarix.qub.toolbox.multicontent.state

/**
 * What a container shows over its cards: nothing, a sign-in prompt, or a no-progress message.
 */
enum class ContainerOverlayMode {
    NONE,
    NOT_CONNECTED,
    NO_PROGRESS,
}
