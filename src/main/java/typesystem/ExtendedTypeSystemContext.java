package typesystem;

/**
 * Declares nothing of its own, so implementers must supply every TypeSystemContext method.
 */
public interface ExtendedTypeSystemContext extends TypeSystemContext {
}
