package holders;

/**
 * Stand-in for a class the app's shrinker merged from several of the JW Player SDK's holders (not
 * served here): kind selects the role, primary and secondary hold it. What a built player hands
 * back (kind 25: primary the ad playback controller, secondary the player adapter), or the metrics
 * reporter a player's plug-ins share (primary).
 */
public final class ComponentHolder {
    public int kind;
    public Object primary;
    public Object secondary;

    public ComponentHolder(Object reporter) {
        this.primary = reporter;
    }

    public ComponentHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
