package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

/**
 * Declares nothing itself. It only extends the library's TypeSystemContext interface.
 */
public interface ExtendedTypeSystemContext extends TypeSystemContext {
}
