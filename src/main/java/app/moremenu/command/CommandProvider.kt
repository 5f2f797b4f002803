/*
 * Maps a CommandType to the CommandExecutor that carries it out.
 */
package app.moremenu.command

import com.sydarix.qub.toolbox.moreMenu.command.CommandType

interface CommandProvider {
    fun getCommand(commandType: CommandType): CommandExecutor
}
