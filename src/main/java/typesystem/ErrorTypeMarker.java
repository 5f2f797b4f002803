package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

/**
 * Memberless marker extending TypeConstructorMarker. TypeSystemContext.toTypeArguments accepts it.
 */
public interface ErrorTypeMarker extends TypeConstructorMarker {
}
