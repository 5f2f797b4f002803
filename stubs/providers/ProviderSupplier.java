package providers;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): hands out the media
 * provider in use.
 */
public interface ProviderSupplier {
    Object get();
}
