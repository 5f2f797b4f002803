/*
 * Single-method contract that runs one menu command against a CommandConfiguration.
 */
package app.moremenu.command

interface CommandExecutor {
    fun execute(commandConfiguration: CommandConfiguration)
}
