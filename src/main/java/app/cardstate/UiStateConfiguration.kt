package app.cardstate

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Extra data a state carries for its actions (library, follow, tracking).
 */
sealed class UiStateConfiguration {
    /** The content the state was built from. */
    data class ContentConfiguration(val contentDto: ContentDto) : UiStateConfiguration()

    /** No content behind the state. */
    data object NoConfiguration : UiStateConfiguration()
}
