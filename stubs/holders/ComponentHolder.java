package holders;

/**
 * Stand-in for a class the app's shrinker merged from several of the JW Player SDK's holders (not
 * served here): what a built player hands back, its state (the ad playback controller) and its
 * provider supplier; or the metrics reporter a player's plug-ins share.
 */
public final class ComponentHolder {
    public Object playerState;
    public Object playerProvider;

    public ComponentHolder(Object reporter) {
        this.playerState = reporter;
    }

    public ComponentHolder(int kind, Object playerState, Object playerProvider) {
        this.playerState = playerState;
        this.playerProvider = playerProvider;
    }
}
