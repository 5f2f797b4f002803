package typesystem;

/**
 * Adds no methods. TypeSystemContext also arrives through ExtendedTypeSystemContext.
 */
public interface FullTypeSystemContext extends ExtendedTypeSystemContext, TypeSystemContext {
}
