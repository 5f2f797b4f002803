package ima;

/**
 * Stand-in for the JW Player SDK's copy of the IMA settings (not served here), kept in a player
 * configuration so that it can be written out and read back.
 */
public final class ImaSettingsData {
    public final String sessionId;
    public final String ppid;
    public final int maxRedirects;
    public final String language;
    public final boolean doesRestrictToCustomPlayer;
    public final String playerType;
    public final String playerVersion;
    public final boolean autoPlayAdBreaks;
    public final boolean isDebugMode;

    public ImaSettingsData(String sessionId, String ppid, int maxRedirects, String language, boolean restrictToCustomPlayer,
                           String playerType, String playerVersion, boolean autoPlayAdBreaks, boolean debugMode) {
        this.sessionId = sessionId;
        this.ppid = ppid;
        this.maxRedirects = maxRedirects;
        this.language = language;
        this.doesRestrictToCustomPlayer = restrictToCustomPlayer;
        this.playerType = playerType;
        this.playerVersion = playerVersion;
        this.autoPlayAdBreaks = autoPlayAdBreaks;
        this.isDebugMode = debugMode;
    }
}
