package app.captions;

/**
 * The player's caption settings, as PlayerConfig and its builder carry them; nothing reads a
 * member of it yet.
 */
public final class CaptionConfig {
}
