package providers;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): the provider supplier
 * a player is built with.
 */
public interface DefaultProviderSupplier extends ProviderSupplier {
}
