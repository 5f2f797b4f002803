/*
 * Supplies a CommandExecutor whose execute ignores its configuration and does nothing.
 */
package app.moremenu.command

internal object NoOpCommand {
    fun noOp(): CommandExecutor = object : CommandExecutor {
        override fun execute(commandConfiguration: CommandConfiguration) = Unit
    }
}
