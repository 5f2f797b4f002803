/*
 * Memberless marker. Implementers can be used wherever TypeConstructorMarker is expected.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public interface ArgumentListSource extends TypeConstructorMarker {
}
