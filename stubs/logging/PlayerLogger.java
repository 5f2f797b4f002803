package logging;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): what hears how a
 * player's setup went.
 */
public interface PlayerLogger {
}
