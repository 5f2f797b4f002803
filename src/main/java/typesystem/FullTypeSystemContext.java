/*
 * Joins ExtendedTypeSystemContext with the library's TypeSystemContext and adds no members.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;

public interface FullTypeSystemContext extends ExtendedTypeSystemContext, TypeSystemContext {
}
