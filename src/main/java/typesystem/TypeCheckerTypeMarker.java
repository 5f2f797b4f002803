package typesystem;

/**
 * Adds no members. Most TypeSystemContext queries, such as isError, take it.
 */
public interface TypeCheckerTypeMarker extends KotlinTypeMarker {
}
