package typesystem;

/**
 * A TypeConstructorMarker, so it passes to constructor queries such as isNothing.
 */
public interface ErrorTypeMarker extends TypeConstructorMarker {
}
