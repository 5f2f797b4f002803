package bridge;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): marks what takes the
 * playlist commands of the web player's bridge; it adds none to the playback commands.
 */
public interface PlaylistCommands {
}
