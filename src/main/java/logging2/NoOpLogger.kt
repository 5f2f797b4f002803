/*
 * Logger fixed at Level.NONE whose write discards every message.
 */
package logging2

import org.koin.core.logger.Level

internal class NoOpLogger : Logger2(Level.NONE) {

    override fun write(level: Level, msg: String) {}
}
