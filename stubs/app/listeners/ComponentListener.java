package app.listeners;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): a component of the
 * player that its install host observes.
 */
public interface ComponentListener extends PlayerListener, install.InstallObserver {
}
