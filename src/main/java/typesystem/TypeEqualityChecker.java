/*
 * Single-method contract comparing two TypeCheckerTypeMarker values. TypeSystemContext extends it.
 */
package typesystem;

public interface TypeEqualityChecker {
    boolean equalTypes(TypeCheckerTypeMarker type, TypeCheckerTypeMarker type2);
}
