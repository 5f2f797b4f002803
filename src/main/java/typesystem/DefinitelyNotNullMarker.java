package typesystem;

/**
 * Memberless marker that makes implementers usable as SimpleTypeMarker values.
 */
public interface DefinitelyNotNullMarker extends SimpleTypeMarker {
}
