/*
 * Shares the configured content item by passing it straight to the content callback, with no
 * checks.
 */
package app.moremenu.command

import annotations.Keep2
import content2.ContentCallback

@Keep2
class ShareContentCommand(private val shareContentUseCase: ContentCallback):
    CommandExecutor {
    override fun execute(commandConfiguration: CommandConfiguration) {
        shareContentUseCase.onContent(commandConfiguration.contentDto)
    }
}
