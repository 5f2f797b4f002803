/*
 * Base logger that keeps a minimum Koin Level and passes only messages at or above it to the
 * subclass's write. debug, error and info are shortcuts for fixed levels.
 */
package logging2

import org.koin.core.logger.Level

abstract class Logger2(private var level: Level) {

    abstract fun write(level: Level, msg: String)

    private fun isEnabledFor(level : Level)  : Boolean {
        // Enum order decides this, so a logger at INFO passes INFO and ERROR but drops DEBUG.
        return this.level <= level
    }

    private fun logIfEnabled(level : Level,  msg : String) {
        if (isEnabledFor(level))
            write(level, msg)
    }

    fun debug(msg : String) {
        logIfEnabled(Level.DEBUG, msg)
    }
    fun error(msg : String) {
        logIfEnabled(Level.ERROR, msg)
    }
        fun info(msg : String) {
        logIfEnabled(Level.INFO, msg)
    }

    fun isLevelEnabled(lvl : Level) : Boolean {
        return this.level <= lvl
    }

    /**
     * The lambda runs only when the level is enabled, so a dropped message is never built.
     */
    fun logLazy(lvl : Level, msg : () -> String) {
        if (isLevelEnabled(lvl)) {
            logIfEnabled(lvl, msg())
        }
    }
}
