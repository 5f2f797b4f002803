/*
 * Memberless marker. Implementers are also TypeCheckerTypeMarker instances.
 */
package typesystem;

public interface FlexibleLowerBoundMarker extends TypeCheckerTypeMarker {
}
