package store;

/**
 * The store that ProviderRegistry keeps; its callers only pass it on.
 */
public class ValueStore {
}
