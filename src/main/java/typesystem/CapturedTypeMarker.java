/*
 * Memberless marker. Any implementer also counts as a TypeCheckerTypeMarker.
 */
package typesystem;

public interface CapturedTypeMarker extends TypeCheckerTypeMarker {
}
