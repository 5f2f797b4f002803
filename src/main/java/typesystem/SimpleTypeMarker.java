package typesystem;

/**
 * Adds no members. createCapturedType and withNullabilityOf take it as their parameter.
 */
public interface SimpleTypeMarker extends KotlinTypeMarker {
}
