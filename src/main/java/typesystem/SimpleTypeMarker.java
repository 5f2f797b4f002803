/*
 * Memberless marker extending the library's KotlinTypeMarker. DefinitelyNotNullMarker builds on
 * it.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
