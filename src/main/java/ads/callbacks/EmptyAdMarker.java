/*
 * AdMarker implementation with no members; it is the type AdCallbacks.createListener returns.
 */
package ads.callbacks;

public final class EmptyAdMarker implements AdCallbacks.AdMarker {}
