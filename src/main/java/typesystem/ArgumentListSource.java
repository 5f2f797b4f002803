package typesystem;

/**
 * Adds no members. createTypeWithArguments in TypeSystemContext takes it.
 */
public interface ArgumentListSource extends TypeConstructorMarker {
}
