package session;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): the integration partner, by name and version.
 */
public final class Partner {
    public String name;
    public String version;
}
