package app.ui2

/**
 * What the app module hands out as Provider (ProviderDefinition builds a DefaultProvider);
 * DefaultProvider declares no member, so neither does this.
 */
interface Provider

/** DefaultProvider's name for the same type. */
typealias MapSerializable = Provider
