package session;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): what a session measures and who owns its events.
 */
public final class SessionConfiguration {
    public Object creativeType;
    public Object impressionType;
    public Object impressionOwner;
    public Object mediaEventsOwner;
    public boolean isolateScripts;
}
